/*
 * Ties rows to the item_time_record layout but fills in no views, and its protected constructor
 * passes a null context to the base adapter.
 */
package com.brisarex.magicnotice.ui.adapter;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.TimeRecord;

public class TimeRecordAdapter extends BaseRAdapter<TimeRecord> {
    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_time_record;
    }

    /**
     * Binds nothing, so each row shows the layout exactly as inflated.
     */
    @Override
    protected void bindItem(RAdapter.ViewHolder holder, TimeRecord timeRecord, int position) {

    }

    @Override
    protected int getItemViewTypeFor(TimeRecord timeRecord, int viewType) {
        return 0;
    }

    /**
     * Protected, so only subclasses or classes in this package can create it; the base adapter
     * receives a null context.
     */
    protected TimeRecordAdapter() {
        super(null);
    }
}
