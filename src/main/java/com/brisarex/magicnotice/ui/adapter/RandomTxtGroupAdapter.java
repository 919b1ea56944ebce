/*
 * Shows text groups with their name, an item count and a select button. A tap on any of the three
 * is forwarded to OnTxtGroupActionListener as onGroupClick, onCountClick or onSelect. Callbacks
 * receive the position the row had when it was bound, not the group object, so the receiver looks
 * the group up in its own list.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.text.ResourceStrings;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.TxtClassifyInfo;

public class RandomTxtGroupAdapter extends BaseRAdapter<TxtClassifyInfo> {
    public interface OnTxtGroupActionListener {
        void onGroupClick(int position);

        void onCountClick(int position);

        void onSelect(int position);
    }

    /**
     * Optional. Each tap checks it at tap time and does nothing while it is null.
     */
    private OnTxtGroupActionListener clickListener4;

    public RandomTxtGroupAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemViewTypeFor(TxtClassifyInfo txtClassifyInfo, int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_view_random_txt_group;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, TxtClassifyInfo data, int position) {
        TextView txtTitle = holder.getView(R.id.tv_group_name);
        TextView txtCount = holder.getView(R.id.tv_count);
        TextView txtSelect = holder.getView(R.id.tv_select);
        txtTitle.setText(data.getTitle());
        // tip_count is used as a format string, with the group's count as its argument.
        txtCount.setText(String.format(ResourceStrings.getString(R.string.tip_count), data.getCount()));
        txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener4 != null) {
                    clickListener4.onGroupClick(position);
                }
            }
        });
        txtSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener4 != null) {
                    clickListener4.onSelect(position);
                }
            }
        });

        txtCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener4 != null) {
                    clickListener4.onCountClick(position);
                }
            }
        });
    }

    public void setOnGroupListener(OnTxtGroupActionListener listener) {
        clickListener4 = listener;
    }
}
