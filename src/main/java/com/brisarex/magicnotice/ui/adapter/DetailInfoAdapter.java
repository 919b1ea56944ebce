/*
 * Shows name and value pairs. An empty value reads as a placeholder, and a clickable one is
 * underlined and passes its DetailInfo to OnDetailInfoClickListener.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.DetailInfo;

public class DetailInfoAdapter extends BaseRAdapter<DetailInfo> {

    /**
     * May be null. It is checked only when a value is tapped, so it can be set before or after
     * binding.
     */
    private OnDetailInfoClickListener listener;

    public DetailInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_detail_info;
    }

    @Override
    protected int getItemViewTypeFor(DetailInfo model, int position) {
        return 0;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, final DetailInfo model, int position) {
        TextView tvKey = holder.getView(R.id.info_tv_title);
        TextView tvValue = holder.getView(R.id.info_tv_value);
        tvKey.setText(model.getName());
        tvValue.setText(model.getValue());

        // Paint.setFlags replaces every flag at once, so each branch writes the full set:
        // anti-alias alone clears an underline left by a reused clickable row. The click listener
        // is likewise cleared wherever the value must not react to taps.
        if (TextUtils.isEmpty(model.getValue())) {
            tvValue.setText(R.string.detail_info_value_none);
            tvValue.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            tvValue.setOnClickListener(null);
        } else {
            tvValue.setText(model.getValue());
            // Only a non-empty value can be clickable. For example, an empty value with isCanClick
            // true still shows the placeholder and takes no taps.
            if (model.isCanClick()) {
                tvValue.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG);
                tvValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onDetailInfoClick(model);
                    }
                });
            } else {
                tvValue.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                tvValue.setOnClickListener(null);
            }
        }

    }

    public void setListener(OnDetailInfoClickListener listener) {
        this.listener = listener;
    }

    public interface OnDetailInfoClickListener {
        void onDetailInfoClick(DetailInfo detailInfo);
    }

}
