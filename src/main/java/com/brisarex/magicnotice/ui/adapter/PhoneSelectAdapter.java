/*
 * Lists phone contacts in single-line rows using item_phone_select, showing each entry as its name
 * and number joined by a colon.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.PhoneInfo;

public class PhoneSelectAdapter extends BaseRAdapter<PhoneInfo> {
    public PhoneSelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemViewTypeFor(PhoneInfo phoneInfo, int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_phone_select;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, PhoneInfo data, int position) {
        TextView txtPhone = holder.getView(R.id.item_phone_tv);
        // For example, a name of A and a phone of 123 are shown as A:123.
        txtPhone.setText(data.getName() + ":" + data.getPhone());
    }
}
