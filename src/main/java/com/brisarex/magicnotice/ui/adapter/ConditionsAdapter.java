/*
 * Renders filter conditions as rows under an add header. Each ConditionsModel's type is its view
 * type: types 1000 to 1006 use a common title-and-description layout, -1 is the header, and any
 * other type falls back to an empty line. Titles come from the static ConditionsModel.getFilterTip
 * for the type and filter mode. Descriptions come from the instance getFilterTip(10) and are
 * hidden when empty. Taps go to the shared AdapterActionListener.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.ConditionsModel;

import listener.AdapterActionListener;

public class ConditionsAdapter extends BaseRAdapter<ConditionsModel> {

    private AdapterActionListener listener;

    public void setListener(AdapterActionListener listener) {
        this.listener = listener;
    }

    public ConditionsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        switch (viewType) {
            case 1000:
            case 1001:
            case 1002:
            case 1003:
            case 1004:
            case 1005:
            case 1006:
                return R.layout.item_conditions_common;
            default:
                // -1 is the header item
                if (viewType == -1) return R.layout.item_conditions_add;
                else return R.layout.item_line_empty;
        }
    }

    @Override
    protected int getItemViewTypeFor(ConditionsModel mood, int position) {
        return mood.getType();
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, ConditionsModel model, int position) {
        // Header rows stop after wiring onHeadClick, so the title and description lookups below
        // only run on rows using the common layout.
        if (holder.getItemViewType() == -1) {
            TextView tvTitle = holder.getView(R.id.item_tv_add);
            tvTitle.getPaint().setFakeBoldText(true);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onHeadClick();
                }
            });
            return;
        }
        TextView tvTitle = holder.getView(R.id.item_tv_title);
        TextView tvDes = holder.getView(R.id.item_tv_content);
        tvTitle.setText(ConditionsModel.getFilterTip(model.getType(), model.isFilterType()));
        tvTitle.getPaint().setFakeBoldText(true);
        String filterTip = model.getFilterTip(10);
        // TextUtils.isEmpty treats null and empty alike, so a condition without a tip collapses
        // its description line. The VISIBLE branch restores the line on a reused row.
        if (TextUtils.isEmpty(filterTip)) {
            tvDes.setVisibility(View.GONE);
        } else {
            tvDes.setText(filterTip);
            tvDes.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
    }


}
