/*
 * Lists text-condition options, showing each name in blue when selected and in white otherwise.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.TxtConditionsSelectInfo;

public class TxtConditionsSelectAdapter extends BaseRAdapter<TxtConditionsSelectInfo> {
    public TxtConditionsSelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_txt_condition_select;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, TxtConditionsSelectInfo info, int position) {
        TextView tvName = holder.getView(R.id.tv_content);

        tvName.setText(info.getName());
        // Colour is the only selection cue; the row layout and text are the same either way.
        tvName.setTextColor(info.isSelect() ? Color.parseColor("#0081FF") : Color.WHITE);
    }

    @Override
    protected int getItemViewTypeFor(TxtConditionsSelectInfo info, int viewType) {
        return 0;
    }
}
