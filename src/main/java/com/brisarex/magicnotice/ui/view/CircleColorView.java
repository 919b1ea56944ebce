/*
 * Round color swatch. setColor parses a comma-separated color list, clears the cached gradient and
 * asks for a redraw. onDraw shows one of three looks: a gray ring with a slash for no color, a
 * solid circle for one color, or a diagonal gradient for several.
 */
package com.brisarex.magicnotice.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.text.SizeUtils;

public class CircleColorView extends View {

    private int[] colorArray;
    private LinearGradient linearGradient;
    private String colorHex;
    private Paint paint;

    public CircleColorView(Context context) {
        super(context);
        init();
    }

    public CircleColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CircleColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(SizeUtils.dpToPx(1.0F));
    }


    public String getColorHex() {
        return colorHex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Assumes a square view, since half the width serves as the center on both axes; the
        // radius is inset 1dp so the 1dp stroke stays inside. At width 40 px and 2 px per dp, r is
        // 20 and cR 18.
        int r = getWidth() / 2;
        int cR = getWidth() / 2 - SizeUtils.dpToPx(1.0F);
        if (colorArray == null || colorArray.length == 0) {//无颜色：画带斜线的空心圆
            paint.setShader(null);
            paint.setColor(Color.parseColor("#CBCDD3"));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(r, r, cR, paint);
            // 45 degrees is π/4 radians. The slash joins the upper-right point to the lower-left
            // one; with r 20 and cR 18 it runs from about (32.7, 7.3) to (7.3, 32.7).
            double angle = getPI(45);
            double x = r + cR * Math.cos(angle);
            double y = r - Math.sin(angle) * cR;

            double x1 = r - Math.sin(angle) * cR;
            double y1 = r + cR * Math.cos(angle);
            canvas.drawLine((float) x, (float) y, (float) x1, (float) y1, paint);
        } else {
            if (colorArray.length == 1) {//单一一个颜色
                paint.setColor(colorArray[0]);
                paint.setShader(null);
            } else {//多颜色渐变
                if (linearGradient == null) {
                    // Built on the first draw after setColor from top-left to bottom-right, then
                    // reused.
                    linearGradient = new LinearGradient(0, 0, getWidth(), getHeight(), colorArray, null, Shader.TileMode.CLAMP);
                }
                paint.setColor(Color.WHITE);
                paint.setShader(linearGradient);
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(r, r, cR, paint);
            // An exact string match, so "#ffffff" gets no gray ring.
            if ("#FFFFFF".equals(colorHex)) {
                paint.setColor(Color.parseColor("#CBCDD3"));
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(r, r, cR, paint);
            }
        }
    }

    private double getPI(int value) {
        return value * 2 * Math.PI / 360;
    }


    public void setColor(String color) {//传递的格式为：#XXXXX,#XXXXXX,#XXXXXX
        try {
            colorHex = color;
            linearGradient = null;
            colorArray = null;
            // Empty input or the text "null" leaves colorArray null, which draws the slashed ring.
            // Color.parseColor throws on an unknown entry; the error is printed and the entries
            // parsed before it are kept, with the rest left at 0.
            if (!TextUtils.isEmpty(color) && !"null".equalsIgnoreCase(color)) {
                String[] colors = color.split(",");
                colorArray = new int[colors.length];
                for (int i = 0; i < colors.length; i++) {
                    String item = colors[i];
                    int colorInt = Color.parseColor(item);
                    colorArray[i] = colorInt;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        postInvalidate();
    }
}
