/*
 * Draws a brightness slider whose track keeps the hue and saturation of the current color and
 * sweeps HSV value from black at the left toward full brightness at the right. setColor sets the
 * color and the thumb position, and moving the thumb reports the new value to the attached
 * ColorPickerView as its lightness.
 */
package com.brisarex.common.pick.color.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import com.brisarex.common.pick.color.ColorPickerView;

import app.colorpicker.ColorUtils;
import app.colorpicker2.CheckerboardBackground;

public class LightnessSlider extends AbsCustomSlider {

    private Paint shaderPaint = CheckerboardBackground.paintBuilder().getPaint(), thumbPaint = CheckerboardBackground.paintBuilder().getPaint();
    private Paint borderPaint = CheckerboardBackground.paintBuilder().setColor(Color.WHITE).setXferMode(PorterDuff.Mode.CLEAR).getPaint();
    private int color;
    private ColorPickerView colorPicker;

    public LightnessSlider(Context context) {
        super(context);
    }

    public LightnessSlider(Context context, AttributeSet attriutes) {
        super(context, attriutes);
    }

    public LightnessSlider(Context context, AttributeSet attriutes, int defStyleAttr) {
        super(context, attriutes, defStyleAttr);
    }

    @Override
    protected void drawBackground(Canvas canvas) {
        int w = canvas.getWidth(), h = canvas.getHeight();
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only hsv[2] changes per strip; for w = 256 the step is 2, and the strip at trackX = 0
        // gets value 0, which is pure black.
        for (int trackX = 0, s = Math.max(2, w / 256); trackX <= w; trackX += s) {
            hsv[2] = trackX / (float) (w - 1);
            shaderPaint.setColor(Color.HSVToColor(hsv));
            canvas.drawRect(trackX, 0, trackX + s, h, shaderPaint);
        }
    }

    @Override
    protected void drawThumb(Canvas canvas, float x, float y) {
        // Filled with the color ColorUtils.withBrightness gives for the current value rather than
        // with the raw color.
        thumbPaint.setColor(ColorUtils.withBrightness(color, value));
        if (showBorder) canvas.drawCircle(x, y, handleRadius, borderPaint);
        canvas.drawCircle(x, y, handleRadius * 0.75f, thumbPaint);
    }

    @Override
    protected void notifyValueChanged(float value) {
        if (colorPicker != null) colorPicker.setLightness(value);
    }



    public void setColor(int color) {
        this.color = color;
        // The thumb position comes from the color's brightness; the redraw waits until barBitmap
        // exists.
        this.value = ColorUtils.getBrightness(color);
        if (barBitmap != null) {
            updateBar();
            invalidate();
        }
    }
    public void setColorPicker(ColorPickerView p) {
        colorPicker = p;
    }
}
