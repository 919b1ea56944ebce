package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.ui.model.ConfigRuleSelectModel;

/**
 * Single-choice list in which the selected title is highlighted.
 */
public class ConfigRuleSelectAdapter extends BaseRAdapter<ConfigRuleSelectModel> {

    public ConfigRuleSelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return 2131493023;
    }

    @Override
    protected int getItemViewTypeFor(ConfigRuleSelectModel model, int position) {
        return 0;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, ConfigRuleSelectModel model, int position) {
        TextView tvTitle = (TextView) holder.getView(2131296655);

        // Both branches set color, size and bold, because a recycled view may be styled for the
        // other state. setTextSize(float) takes sp, so the sizes are 18sp selected and 16sp
        // otherwise.
        if (model.isSelected()) {
            tvTitle.setTextColor(getContext().getColor(2131099704));
            tvTitle.setTextSize(18);
            tvTitle.getPaint().setFakeBoldText(true);
        } else {
            tvTitle.setTextColor(getContext().getColor(2131099706));
            tvTitle.setTextSize(16);
            tvTitle.getPaint().setFakeBoldText(false);
        }
        tvTitle.setText(model.getTitle());
    }


}
