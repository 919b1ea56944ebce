/*
 * Shows each keyword in its own text color, or in a fixed default color when it has none.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.KeywordInfo;

/**
 * 关键词
 */
public class KeyWordInfoAdapter extends BaseRAdapter<KeywordInfo> {

    public KeyWordInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_keyword_info;
    }

    @Override
    protected int getItemViewTypeFor(KeywordInfo model, int position) {
        return 0;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, KeywordInfo model, int position) {
        TextView tvKey = holder.getView(R.id.item_keyword_tv);
        tvKey.setText(model.getWord());
        // TextUtils.isEmpty covers both null and empty color strings. Any other value goes
        // straight to Color.parseColor, which needs a form it recognizes, such as "#RRGGBB".
        if (TextUtils.isEmpty(model.getColor())) {
            tvKey.setTextColor(Color.parseColor("#0081FF"));
        } else {
            tvKey.setTextColor(Color.parseColor(model.getColor()));
        }
    }

}
