/*
 * Lists language choices as text rows, coloring the selected entry black and the others grey. It
 * attaches no click handling, so the selection is changed on the models and shown on rebind.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.TxtSelectedInfo;

public class SelectLanguageAdapter extends BaseRAdapter<TxtSelectedInfo> {

    /**
     * Protected, so only subclasses or classes in this package can create it; the base receives a
     * null context.
     */
    protected SelectLanguageAdapter() {
        super(null);
    }

    @Override
    protected int getItemViewTypeFor(TxtSelectedInfo txtSelectedInfo, int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_view_select_language;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, TxtSelectedInfo data, int position) {
        TextView txtName = holder.getView(R.id.tv_language);
        txtName.setText(data.getName());
        txtName.setTextColor(data.isSelected() ? getContext().getColor(R.color.main_black)
                : getContext().getColor(R.color.color_c2c3c6));
    }
}
