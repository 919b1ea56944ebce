/*
 * Supplies string item views for the scroll picker: onBindView writes the text into tv_content,
 * and updateView restyles that same TextView by selection state.
 */
package com.brisarex.common.view.wheel;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisarex.common.R;

/**
 * Desc    ：滚动选择器 默认字符串 item 视图提供者
 */
public class DefaultItemViewProvider implements IViewProvider<String> {

    @Override
    public int resLayout() {
        return R.layout.item_layout_scroll_picker_default;
    }

    @Override
    public void updateView(@NonNull View view, boolean isSelectedItem) {
        TextView mTextView = view.findViewById(R.id.tv_content);
        // Selected items get 18sp blue text, others 14sp grey.
        mTextView.setTextSize(isSelectedItem ? 18F : 14F);
        mTextView.setTextColor(Color.parseColor(isSelectedItem ? "#0081FF" : "#787878"));
    }

    @Override
    public void onBindView(@NonNull View view, @Nullable String data) {
        TextView mTextView = view.findViewById(R.id.tv_content);
        mTextView.setText(data);
        view.setTag(data);
        // Binding always applies the selected size, so an unselected item stays at 18sp until
        // updateView is called with false.
        mTextView.setTextSize(18F);
    }

}
