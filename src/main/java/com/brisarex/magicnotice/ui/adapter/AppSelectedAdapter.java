/*
 * Lists apps as rows that show an optional icon, a name and a check box mirroring each
 * AppSelectedInfo's selected flag, all in one layout.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.AppSelectedInfo;

/**
 * 应用选择
 */
public class AppSelectedAdapter extends BaseRAdapter<AppSelectedInfo> {

    public AppSelectedAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_app_selected;
    }

    @Override
    protected int getItemViewTypeFor(AppSelectedInfo model, int position) {
        return 0;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, AppSelectedInfo model, int position) {
        ImageView imgIcon = holder.getView(R.id.app_selected_iv_logo);
        TextView tvName = holder.getView(R.id.app_selected_tv_name);
        // The cast fails unless this view is an AppCompatCheckBox; no listener is attached, so the
        // box only mirrors isSelected.
        CheckBox checkbox = (AppCompatCheckBox) holder.getView(R.id.app_selected_cv);
        // Both branches set visibility because rows are reused, so an app without an icon must
        // hide the icon left by a previous app. The icon is applied as the background, not as the
        // image source.
        if (model.getIcon() != null) {
            imgIcon.setBackground(model.getIcon());
            imgIcon.setVisibility(View.VISIBLE);
        } else {
            imgIcon.setVisibility(View.GONE);
        }
        tvName.setText(model.getName());
        checkbox.setChecked(model.isSelected());
    }
}
