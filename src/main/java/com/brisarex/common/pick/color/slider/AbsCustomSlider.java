/*
 * Keeps value in 0..1 and maps it to a thumb position across a bar bitmap inset by the thumb
 * radius on each side. setupBuffers paints the bar into that bitmap on each size change and
 * updateBar repaints it; onDraw only copies the bitmap and places the thumb. Touches set value
 * from the x position and pass it to the subclass through notifyValueChanged.
 */
package com.brisarex.common.pick.color.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 颜色滑杆基类：一条由子类绘制的横向色带，加一个可拖动的圆形滑块，value 取 0..1。
 * <p>
 * Horizontal slider: subclasses paint the bar and the thumb; dragging moves value between 0 and 1
 * and reports it through notifyValueChanged.
 */
public abstract class AbsCustomSlider extends View {

    protected int barHeight;
    protected float handleRadius;
    /**
     * Starts at 1, so the thumb sits at the right end until a touch or a subclass changes it.
     */
    protected float value = 1;
    protected boolean showBorder;
    protected Bitmap barBitmap;
    private Canvas barCanvas;
    private int barOffsetX;

    public AbsCustomSlider(Context context) {
        this(context, null);
    }

    public AbsCustomSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsCustomSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        barHeight = (int) (4 * density);
        handleRadius = 10 * density;
        // The bar is inset by the thumb radius so a thumb at 0 or 1 stays inside the view.
        barOffsetX = (int) handleRadius;
    }

    protected abstract void drawBackground(Canvas canvas);

    protected abstract void drawThumb(Canvas canvas, float x, float y);

    protected abstract void notifyValueChanged(float value);

    /**
     * Makes the bar bitmap for the current size and paints it; subclasses add their own buffers.
     */
    protected void setupBuffers() {
        int width = getMeasuredWidth() - barOffsetX * 2;
        // At least 1 pixel wide, since a bitmap cannot have zero width; a 300-pixel view at
        // density 1 gives 300 - 2 * 10 = 280.
        barBitmap = Bitmap.createBitmap(Math.max(1, width), barHeight, Bitmap.Config.ARGB_8888);
        barCanvas = new Canvas(barBitmap);
        updateBar();
    }

    protected void updateBar() {
        // Cleared first because drawBackground paints onto the same bitmap each time; barCanvas
        // exists only after setupBuffers has run.
        barCanvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
        drawBackground(barCanvas);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) setupBuffers();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (barBitmap == null) return;
        canvas.drawBitmap(barBitmap, barOffsetX, (getHeight() - barHeight) / 2f, null);
        // E.g. value 0.5 in that 300-pixel view puts the thumb at 10 + 0.5 * 280 = 150, the
        // centre.
        float x = barOffsetX + value * (getWidth() - barOffsetX * 2);
        drawThumb(canvas, x, getHeight() / 2f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float width = Math.max(1, getWidth() - barOffsetX * 2);
                // A touch left of the bar gives 0 and one past its right end gives 1.
                value = Math.max(0f, Math.min(1f, (event.getX() - barOffsetX) / width));
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyValueChanged(value);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
