/*
 * Draws divider lines, and optionally a fill drawable, inside the rectangle a BasePickerView
 * passes to draw, turning the layout sideways when the picker is horizontal. The static fields are
 * defaults that the constructor copies in through the setters, so changing them affects only
 * instances created afterwards. The setters return this for chaining and override those defaults
 * per instance. draw reads the paint, padding and drawable on every call.
 */
package com.brisarex.common.pick.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

import app.text.SizeUtils;

/**
 * DividerDecoration：提供了自定义列表选项之间的分割线，能够在任意列表选择器中添加分割线，并设置其宽度、颜色、
 * 边距以及直接提供一个填充Drawable。
 */
public class DividerDecoration implements BasePickerView.Decoration {
    
    
    /**
     * Applied to the paint. If it is Color.TRANSPARENT, draw skips both lines but still paints the
     * drawable.
     */
    public static int lineColor = Color.BLUE;
    
    
    /**
     * Given in dp and passed through SizeUtils.dpToPx before it becomes the stroke width.
     */
    public static float lineWidth = 1;
    
    
    public static Drawable lineDrawable;
    
    
    /**
     * Passed to setPadding as left, top, right and bottom insets. A null value ends up as zero
     * insets in draw.
     */
    public static Rect lineBounds;
    
    /**
     * Reused on every draw call, so no Rect is allocated per frame.
     */
    private Rect drawBounds = new Rect();
    
    private Paint paint;
    private Rect padding;
    private Drawable drawable;
    
    public DividerDecoration(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        setLineWidth(lineWidth);
        setLineColor(lineColor);
        setDrawable(lineDrawable);
        setPadding(lineBounds);
    }
    
    @Override
    public void draw(BasePickerView pickerView, Canvas canvas, int left, int top, int right, int bottom) {
        // Null padding becomes an empty Rect with zero insets, and it is kept for later calls.
        if (padding == null) {
            padding = new Rect();
        }
        boolean isHorizontal = pickerView.isHorizontal();
        if (drawable != null) {
            if (!isHorizontal) {//添加图片分割线
                // The drawable is inset by half the stroke width at top and bottom, so it sits
                // between the lines. For example, a 3 px stroke gives an inset of (int) 1.5 = 1
                // px.
                drawBounds.set(left + padding.left, top + padding.top + (int) (paint.getStrokeWidth() / 2), right - padding.right, bottom - padding.bottom - (int) (paint.getStrokeWidth() / 2));
            } else {
                // In horizontal mode the padding is rotated. Top padding insets the left edge,
                // right pads the top, bottom pads the right edge, and left pads the bottom.
                drawBounds.set(left + padding.top + (int) (paint.getStrokeWidth() / 2), top + padding.right, right - padding.bottom - (int) (paint.getStrokeWidth() / 2), bottom - padding.left);
            }
            drawable.setBounds(drawBounds);
            drawable.draw(canvas);
        }
        
        if (paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        
        
        if (!isHorizontal) {//添加垂直分割线
            // The two lines run along the top and bottom edges of the rectangle.
            canvas.drawLine(left + padding.left, top + padding.top, right - padding.right, top + padding.top, paint);
            canvas.drawLine(left + padding.left, bottom - padding.bottom, right - padding.right, bottom - padding.bottom, paint);
        } else {
            // The two lines run down the left and right edges of the rectangle.
            canvas.drawLine(left + padding.top, top + padding.right, left + padding.top, bottom - padding.left, paint);
            canvas.drawLine(right - padding.bottom, top + padding.right, right - padding.bottom, bottom - padding.left, paint);
        }
    }
    
    
    public DividerDecoration setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }
    
    public DividerDecoration setLineColor(@ColorInt int lineColor) {
        this.paint.setColor(lineColor);
        return this;
    }
    
    public DividerDecoration setLineWidth(float lineWidth) {
        // The width is taken in dp and stored on the paint in pixels.
        this.paint.setStrokeWidth(SizeUtils.dpToPx(lineWidth));
        return this;
    }
    
    public DividerDecoration setPadding(Rect padding) {
        this.padding = padding;
        return this;
    }
}
