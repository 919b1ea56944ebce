/*
 * Shows one summary chip per item, drawing its text in the item's own colour or a default grey
 * when none is set.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.TabConfigTipInfo;

public class TabConfigTipAdapter extends BaseRAdapter<TabConfigTipInfo> {
    public TabConfigTipAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_tab_config_rule;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, TabConfigTipInfo info, int position) {
        TextView tvName = holder.getView(R.id.tv_rule_name);
        tvName.setText(info.getName());

        // A null or empty colour falls back to the grey; any other value goes to Color.parseColor,
        // which throws IllegalArgumentException on a string it cannot parse.
        if (TextUtils.isEmpty(info.getColor())) {
            tvName.setTextColor(Color.parseColor("#60646B"));
        } else {
            tvName.setTextColor(Color.parseColor(info.getColor()));
        }
    }

    @Override
    protected int getItemViewTypeFor(TabConfigTipInfo tabConfigTipInfo, int viewType) {
        return 0;
    }
}
