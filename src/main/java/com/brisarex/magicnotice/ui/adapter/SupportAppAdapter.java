package com.brisarex.magicnotice.ui.adapter;

import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;

/**
 * Plain string list, with each string shown as-is in tv_no.
 */
public class SupportAppAdapter extends BaseRAdapter<String> {


    protected SupportAppAdapter() {
        super(null);
    }

    @Override
    protected int getItemType(String s, int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_txt_no;
    }


    @Override
    protected void bindData(RAdapter.ViewHolder holder, String s, int position) {
        TextView tv_no = holder.getView(R.id.tv_no);
        tv_no.setText(s);
    }
}
