/*
 * Draws a downward arrow over its bounds: a shaft from the top centre to a point at the bottom
 * centre, with 45-degree arms reaching both side edges at mid-height. The path is rebuilt only
 * when the bounds size changes.
 */
package ui.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.scwang.smart.drawable.PaintDrawable;

/**
 * 向下小箭头
 */
public class ArrowDrawable extends PaintDrawable {

    private int lastWidth = 0;
    private int lastHeight = 0;
    private Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (lastWidth != width || lastHeight != height) {
            // Thickness scales with width using integer maths: width 225 gives 30, width 100 gives
            // 13.
            int borderWidth = width * 30 / 225;
            path.reset();
            // 0.70710677 is 1/√2, giving the 45-degree offsets; width 225 makes diagonal about
            // 21.2 and distance about 42.4.
            float diagonal = borderWidth * 0.70710677f;
            float distance = borderWidth / 0.70710677f;
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(diagonal, height / 2f - diagonal);
            path.lineTo(width / 2f - borderWidth / 2f, height - distance - borderWidth / 2f);
            path.lineTo(width / 2f - borderWidth / 2f, 0);
            path.lineTo(width / 2f + borderWidth / 2f, 0);
            path.lineTo(width / 2f + borderWidth / 2f, height - distance - borderWidth / 2f);
            path.lineTo(width - diagonal, height / 2f - diagonal);
            path.lineTo(width , height / 2f);
            path.close();
            lastWidth = width;
            lastHeight = height;
        }
        canvas.drawPath(path, mPaint);
    }

}
