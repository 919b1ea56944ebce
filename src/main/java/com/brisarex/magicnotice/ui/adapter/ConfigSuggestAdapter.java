/*
 * Lists suggested rule names; tapping one opens the config rule route with that name attached.
 */
package com.brisarex.magicnotice.ui.adapter;

import app.router.RouterHelper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.model.ConfigRuleData;

public class ConfigSuggestAdapter extends BaseRAdapter<ConfigRuleData> {

    public ConfigSuggestAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_view_config_suggest;
    }

    @Override
    protected int getItemViewTypeFor(ConfigRuleData model, int position) {
        return 0;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, final ConfigRuleData model, int position) {
        TextView tvTitle = holder.getView(R.id.tv_item);
        tvTitle.setText(model.getName());
        // The handler captures this bind's model, so each tap carries the name shown in its row.
        // The name travels under the key suggestRuleName to /app/activity/configRule, so any
        // reader of that bundle must use the same key.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("suggestRuleName", model.getName());
                RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/configRule", mBundle);
            }

        });

    }


}
