/*
 * Shows a plain list of strings, one per row, using item_support_app.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;

public class SupportAppAdapter extends BaseRAdapter<String> {


    /**
     * A protected constructor that passes a null context to the base; only subclasses or code in
     * the same package can call it.
     */
    protected SupportAppAdapter() {
        super(null);
    }

    @Override
    protected int getItemViewTypeFor(String s, int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_support_app;
    }


    @Override
    protected void bindItem(RAdapter.ViewHolder holder, String s, int position) {
        TextView tv_no = holder.getView(R.id.tv_support_app);
        tv_no.setText(s);
    }
}
