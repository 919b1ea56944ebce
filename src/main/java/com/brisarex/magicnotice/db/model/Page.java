package com.brisarex.magicnotice.db.model;

import java.util.List;

/**
 * One page of query results. page is the cursor or page number the caller asked with, total the
 * number of matching rows.
 */
public class Page<T> {
    private int page;
    private int limit;
    private Long total;
    private List<T> dataList;

    public Page(int page, int limit, Long total, List<T> dataList) {
        this.page = page;
        this.limit = limit;
        this.total = total;
        this.dataList = dataList;
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Number of rows on this page.
     */
    public int getCount() {
        return dataList.size();
    }
}
