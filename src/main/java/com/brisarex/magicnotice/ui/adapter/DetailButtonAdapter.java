/*
 * Lists detail buttons as labels on rounded backgrounds filled with each DetailButton's color.
 */
package com.brisarex.magicnotice.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import app.text.SizeUtils;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.base.RAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.DetailButton;

public class DetailButtonAdapter extends BaseRAdapter<DetailButton> {

    public DetailButtonAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_detail_button;
    }

    @Override
    protected int getItemViewTypeFor(DetailButton model, int position) {
        return 0;
    }

    /**
     * Builds a new GradientDrawable on each call, so rows never share one mutable background.
     * cornerRadius is in pixels, which is why the caller converts from dp first.
     */
    public Drawable createRoundedBackground(int color, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
        return drawable;
    }

    @Override
    protected void bindItem(RAdapter.ViewHolder holder, DetailButton model, int position) {
        TextView tvTitle = holder.getView(R.id.tv_button);
        tvTitle.setText(model.getName());
        // 4dp is converted to pixels for the current screen, so the corners keep the same visual
        // size on any density.
        tvTitle.setBackground(createRoundedBackground(model.getBgColor(), SizeUtils.dpToPx(4.0F)));
    }


}
