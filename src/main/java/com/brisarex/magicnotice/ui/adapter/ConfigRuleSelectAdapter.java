/*
 * Lists selectable rule titles, styling the selected one larger, bold and in its own color.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.ConfigRuleSelectModel;

public class ConfigRuleSelectAdapter extends BaseRAdapter<ConfigRuleSelectModel> {

    public ConfigRuleSelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_config_rule_select;
    }

    @Override
    protected int getItemViewTypeFor(ConfigRuleSelectModel model, int position) {
        return 0;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, ConfigRuleSelectModel model, int position) {
        TextView tvTitle = holder.getView(R.id.item_select_tv);

        // Both branches set color, size and boldness because rows are reused, so a previously
        // selected row must lose all three when rebound to an unselected title. The sizes are
        // plain numbers, which TextView reads as sp: 18 versus 16.
        if (model.isSelected()) {
            tvTitle.setTextColor(getContext().getColor(R.color.rule_select_title_selected));
            tvTitle.setTextSize(18);
            tvTitle.getPaint().setFakeBoldText(true);
        } else {
            tvTitle.setTextColor(getContext().getColor(R.color.rule_select_title_normal));
            tvTitle.setTextSize(16);
            tvTitle.getPaint().setFakeBoldText(false);
        }
        tvTitle.setText(model.getTitle());
    }


}
