/*
 * A text-only variant of the repeat-cycle picker. Selected cycles are drawn in black fake-bold
 * text and unselected ones in grey, and a tap toggles the model's flag and redraws the row. Unlike
 * RepeatCycleAdapter it reports no selection, so callers read the models' flags themselves.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.RepeatCycleModel;

public class RepeatCycleTxtAdapter extends BaseRAdapter<RepeatCycleModel> {


    @Override
    protected int getItemViewTypeFor(RepeatCycleModel repeatCycleModel, int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_time_week_cycle_txt;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, final RepeatCycleModel cycle, final int position) {
        TextView txtTip = holder.getView(R.id.item_tv_content);
        txtTip.setText(cycle.getName());
        txtTip.setTextColor(getContext().getColor(cycle.isSelected() ? R.color.main_black : R.color.color_c2c3c6));
        // Set on every bind because the paint belongs to the view and rows are recycled.
        txtTip.getPaint().setFakeBoldText(cycle.isSelected());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycle.setSelected(!cycle.isSelected());
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Protected, so only subclasses or classes in this package can create it; it passes null as
     * the context.
     */
    protected RepeatCycleTxtAdapter() {
        super(null);
    }
}
