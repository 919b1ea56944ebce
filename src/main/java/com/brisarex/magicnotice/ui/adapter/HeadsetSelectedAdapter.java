/*
 * Lists headsets by name, each with a check box mirroring its selected flag, in a single layout.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.HeadsetSelectedInfo;

public class HeadsetSelectedAdapter extends BaseRAdapter<HeadsetSelectedInfo> {

    public HeadsetSelectedAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_headset_selected;
    }

    @Override
    protected int getItemViewTypeFor(HeadsetSelectedInfo model, int position) {
        return 0;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, HeadsetSelectedInfo model, int position) {
        TextView tvAppName = holder.getView(R.id.selected_tv_name);
        // This view must be an AppCompatCheckBox for the cast to pass. No listener is attached, so
        // setChecked here only reflects the model and changes nothing in it.
        CheckBox appCheckBox = (AppCompatCheckBox) holder.getView(R.id.selected_cv);
        tvAppName.setText(model.getName());
        appCheckBox.setChecked(model.isSelected());
    }
}
