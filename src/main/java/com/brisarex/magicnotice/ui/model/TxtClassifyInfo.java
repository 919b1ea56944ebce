package com.brisarex.magicnotice.ui.model;

import com.brisarex.magicnotice.db.model.TxtClassifyData;

/**
 * UI-side view of a TxtClassifyData group, with the number of texts it holds.
 */
public class TxtClassifyInfo {
    private int id;
    private String title;
    //分组内文本条数
    private long count;

    public TxtClassifyInfo(TxtClassifyData data) {
        this.id = data.getId();
        this.title = data.getTitle();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
