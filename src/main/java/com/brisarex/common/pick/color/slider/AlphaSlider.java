/*
 * Renders an alpha slider: a checkerboard track covered by the current color fading from
 * transparent at the left to opaque at the right, plus a thumb showing that color at the chosen
 * alpha. setColor sets the color and thumb position from a packed color, and thumb moves reach the
 * attached ColorPickerView through notifyValueChanged. setupBuffers must run before drawThumb,
 * because translucent thumbs are built in the bitmap it creates.
 */
package com.brisarex.common.pick.color.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import com.brisarex.common.pick.color.ColorPickerView;

import app.colorpicker.ColorUtils;
import app.colorpicker2.CheckerboardBackground;

public class AlphaSlider extends AbsCustomSlider {

    private Paint shaderPaint = CheckerboardBackground.paintBuilder().getPaint();
    private Paint colorPaint = CheckerboardBackground.paintBuilder().getPaint();
    private Paint alphaPaint = CheckerboardBackground.paintBuilder().getPaint();
    private Paint borderPaint = CheckerboardBackground.paintBuilder().setColor(Color.WHITE).setXferMode(PorterDuff.Mode.CLEAR).getPaint();
    private Paint strokePaint = CheckerboardBackground.paintBuilder().getPaint();
    private Bitmap bitmap;
    private Canvas canvas;

    private ColorPickerView colorPicker;
    public int color;

    public AlphaSlider(Context context) {
        super(context);
    }

    public AlphaSlider(Context context, AttributeSet attriutes) {
        super(context, attriutes);
    }

    public AlphaSlider(Context context, AttributeSet attriutes, int defStyleAttr) {
        super(context, attriutes, defStyleAttr);
    }

    @Override
    protected void setupBuffers() {
        super.setupBuffers();
        shaderPaint.setShader(CheckerboardBackground.createShader(barHeight * 2));
        bitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    @Override
    protected void drawBackground(Canvas canvas) {
        int w = canvas.getWidth(), h = canvas.getHeight();
        canvas.drawRect(0, 0, w, h, shaderPaint);
        // Draws strips s pixels wide whose alpha grows with x; for w = 256, s is 2 and the strip
        // at x = 128 gets alpha round(128 / 255 * 255) = 128.
        for (int x = 0, s = Math.max(2, w / 256); x <= w; x += s) {
            colorPaint.setColor(color);
            colorPaint.setAlpha(Math.round(x / (float) (w - 1) * 255f));
            canvas.drawRect(x, 0, x + s, h, colorPaint);
        }
    }

    @Override
    protected void drawThumb(Canvas canvas, float x, float y) {
        alphaPaint.setColor(color);
        alphaPaint.setAlpha(Math.round(value * 255));
        if (showBorder) canvas.drawCircle(x, y, handleRadius, borderPaint);
        // Below full opacity the thumb needs a checkerboard behind it, so it is built offscreen,
        // where CLEAR strokes erase only the buffer and not the track. The fill is drawn 4 pixels
        // wider than 0.75 of the handle radius, then a 6-pixel CLEAR ring from 0.75 radius outward
        // trims it back to a clean disc before the buffer is copied onto the view canvas.
        if (value < 1) {
            // Wiping the buffer first keeps an earlier thumb position from showing through.
            this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            this.canvas.drawCircle(x, y,handleRadius * 0.75f + 4f, shaderPaint);
            this.canvas.drawCircle(x, y,handleRadius * 0.75f + 4f, alphaPaint);

            strokePaint = CheckerboardBackground.paintBuilder().setColor(Color.WHITE).setStyle(Paint.Style.STROKE).setStrokeWidth(6f).setXferMode(PorterDuff.Mode.CLEAR).getPaint();
            this.canvas.drawCircle(x, y,handleRadius * 0.75f + strokePaint.getStrokeWidth() / 2, strokePaint);

            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        else canvas.drawCircle(x, y, handleRadius * 0.75f, alphaPaint);
    }

    @Override
    protected void notifyValueChanged(float value) {
        if (colorPicker != null) colorPicker.setAlphaValue(value);
    }
    public void setColor(int color) {
        this.color = color;
        // The thumb position is the color's own alpha fraction; the bar is rebuilt only once
        // barBitmap exists, so a call before then just stores the values.
        this.value = ColorUtils.getAlphaFraction(color);
        if (barBitmap != null) {
            updateBar();
            invalidate();
        }
    }

    public void setColorPicker(ColorPickerView p) {
        colorPicker = p;
    }
}
