package com.brisarex.common.pick.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本滚轮：每一项是一段文字，选中项使用选中色和最大字号，越靠边越接近普通色和最小字号。
 * <p>
 * Text wheel: the centre item is drawn in the selected colour and the largest size, the others
 * shade towards the normal colour and the smallest size.
 */
public class PickerView extends BasePickerView {

    private final List<CharSequence> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = Color.BLACK;
    private int normalColor = Color.GRAY;
    private float minTextSize;
    private float maxTextSize;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSizes(14, 18);
    }

    /**
     * Replaces the items; the selection is kept where it still fits, else clamped.
     */
    public void setItems(List<? extends CharSequence> list) {
        items.clear();
        if (list != null) items.addAll(list);
        setSelectedPosition(getSelectedPosition());
    }

    public CharSequence getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void setColors(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        invalidate();
    }

    /**
     * Text sizes in sp of the edge items and the centre item.
     */
    public void setTextSizes(int minSp, int maxSp) {
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minSp, getResources().getDisplayMetrics());
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, maxSp, getResources().getDisplayMetrics());
        invalidate();
    }

    @Override
    protected void drawItem(Canvas canvas, int position, float centerX, float centerY, float fraction) {
        CharSequence text = items.get(position);
        if (formatter != null) text = formatter.format(this, position, text);
        if (text == null) return;
        // Only the item near the centre slot takes the selected colour.
        paint.setColor(fraction > 0.8f ? selectedColor : normalColor);
        paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * fraction);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, 0, text.length(), centerX, centerY - (fm.ascent + fm.descent) / 2, paint);
    }
}
