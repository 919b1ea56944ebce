/*
 * Lists configured rules with a check box showing each rule's selected flag. The check box only
 * mirrors the model: no listener is attached here, so changing the selection means updating the
 * model and rebinding.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;

public class RuleSelectedAdapter extends BaseRAdapter<ConfigRuleModel> {

    public RuleSelectedAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemViewTypeFor(ConfigRuleModel ruleModel, int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_selected;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, ConfigRuleModel data, int position) {
        TextView txtTitle = holder.getView(R.id.item_selected_tv_name);
        // The view is cast to AppCompatCheckBox, so the layout must use that type or the cast
        // fails.
        CheckBox checkbox = (AppCompatCheckBox) holder.getView(R.id.item_selected_cv);
        txtTitle.setText(data.getRuleName());
        checkbox.setChecked(data.isSelected());
    }

}
