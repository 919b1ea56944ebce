/*
 * Shows selectable repeat cycles as toggle chips. Each tap flips the model's selected flag in
 * place and redraws that row to swap its background. It then reports the values of all selected
 * models, in list order, to OnCycleSelectedListener.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.RepeatCycleModel;

import java.util.ArrayList;
import java.util.List;

public class RepeatCycleAdapter extends BaseRAdapter<RepeatCycleModel> {


    public interface OnCycleSelectedListener {
        void onSelected(List<Integer> selectedCycles);
    }

    private OnCycleSelectedListener selectedListener;

    public RepeatCycleAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemViewTypeFor(RepeatCycleModel repeatCycleModel, int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_time_week_cycle;
    }

    /**
     * Builds a new list on each call from the models' selected flags, so it reflects every tap
     * made so far; an empty data list gives an empty result.
     */
    public List<Integer> getSelectedValues() {
        List<Integer> selectedValues = new ArrayList<>();
        for (RepeatCycleModel model : getData()) {
            if (model.isSelected()) {
                selectedValues.add(model.getValue());
            }
        }
        return selectedValues;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, final RepeatCycleModel cycle, final int position) {
        TextView txtTip = holder.getView(R.id.tv_week_cycle);
        txtTip.setText(cycle.getName());
        txtTip.setBackgroundResource(cycle.isSelected() ? R.drawable.cycle_selected_bg : R.drawable.cycle_unselected_bg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before notifying so that the redraw and the reported
                // selection both see the new state. With models valued 1 and 3 in that order,
                // selecting 1 and then 3 reports [1] and then [1, 3].
                cycle.setSelected(!cycle.isSelected());
                notifyItemChanged(position);
                if (selectedListener != null) {
                    selectedListener.onSelected(getSelectedValues());
                }
            }
        });
    }

    public void setOnSelectedListener(OnCycleSelectedListener listener) {
        selectedListener = listener;
    }
}
