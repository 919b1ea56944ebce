/*
 * Rounded-rectangle color swatch. setColor parses a comma-separated color list, resets the cached
 * gradient and requests a redraw. onDraw fills a diagonal gradient for several colors, a solid
 * fill for one non-white color, and otherwise strokes a gray outline.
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

public class GradualColorView extends View {

    private int[] colorArray;
    private LinearGradient linearGradient;
    private String colorHex;
    private Paint paint;
    /**
     * Corner radius of 4dp, used for both x and y.
     */
    private int radius;

    public GradualColorView(Context context) {
        super(context);
        init();
    }

    public GradualColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GradualColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GradualColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        radius = SizeUtils.dpToPx(4.0F);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(SizeUtils.dpToPx(1.0F));
    }


    public String getColorHex() {
        return colorHex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colorArray != null && colorArray.length > 1) {//多颜色渐变
            // Built on the first draw after setColor from top-left to bottom-right, and reused
            // until setColor runs again.
            if (linearGradient == null) {
                linearGradient = new LinearGradient(0, 0, getWidth(), getHeight(), colorArray, null, Shader.TileMode.CLAMP);
            }
            paint.setColor(Color.WHITE);
            paint.setShader(linearGradient);
            paint.setStyle(Paint.Style.FILL);
        } else if (colorArray != null && colorArray.length == 1 && colorArray[0] != Color.WHITE) {//单一一个颜色
            paint.setColor(colorArray[0]);
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
        } else {//无颜色或白色：只画描边
            paint.setColor(Color.parseColor("#CBCDD3"));
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
        }
        // One call draws fill or outline, whichever style was chosen above.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
    }


    public void setColor(String color) {
        //传递的格式为：#XXXXX,#XXXXXX,#XXXXXX
        try {
            colorHex = color;
            linearGradient = null;
            colorArray = null;
            // "#FF0000,#0000FF" gives two colors and a red-to-blue gradient, while empty input or
            // "null" gives the outline. On a bad entry the error is printed and the entries before
            // it are kept, the rest 0.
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
