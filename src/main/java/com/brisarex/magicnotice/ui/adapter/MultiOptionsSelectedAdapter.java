/*
 * Lists options for a multiple choice, each showing its text and a check box that mirrors its
 * selected flag.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.OptionModel;

public class MultiOptionsSelectedAdapter extends BaseRAdapter<OptionModel> {

    public MultiOptionsSelectedAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_options_multi;
    }

    @Override
    protected int getItemViewTypeFor(OptionModel model, int position) {
        return 0;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, OptionModel model, int position) {
        TextView tvOption = holder.getView(R.id.options_selected_tv_name);
        CheckBox appCheckBox = (AppCompatCheckBox) holder.getView(R.id.options_selected_cv);
        // getCharSequence lets styled text appear as given. The check box is only set from the
        // model here, with no listener, and it must be an AppCompatCheckBox for the cast to hold.
        tvOption.setText(model.getCharSequence());
        appCheckBox.setChecked(model.isSelected());
    }

}
