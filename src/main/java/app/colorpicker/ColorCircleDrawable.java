/*
 * Renders a color swatch as a circle: draw paints a checkerboard-shaded disc, then the drawable's
 * own color over it, then an outline ring, so translucent colors let the pattern show through. The
 * three paints are built once in the constructor. The stroke width and fill color are refreshed on
 * every draw, from the canvas width and getColor(). setColor triggers a redraw.
 */
package app.colorpicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.ColorInt;

import app.colorpicker2.CheckerboardBackground;

/**
 * A circular drawable that draws a checkerboard background, its color and a border
 * to visually represent the selected color.
 */
public class ColorCircleDrawable extends ColorDrawable {


  private Paint strokePaint;
  private Paint fillPaint;
  private Paint backgroundPaint;
  private float strokeWidth;

  public ColorCircleDrawable(@ColorInt int color) {
    super(color);
    // The stroke width here is still the field's default; draw overwrites it before any outline is
    // painted.
    strokePaint = CheckerboardBackground.paintBuilder().setStyle(Paint.Style.STROKE)
            .setStrokeWidth(
                  strokeWidth).setColor(-6381922).getPaint();
    fillPaint = CheckerboardBackground.paintBuilder().setStyle(Paint.Style.FILL).setColor(Color.TRANSPARENT).getPaint();
    backgroundPaint = CheckerboardBackground.paintBuilder().setShader(CheckerboardBackground.createShader(26)).getPaint();
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawColor(Color.TRANSPARENT);
    // Center and radius come only from the canvas width, with cy equal to cx. For example, a width
    // of 80 gives center (40,40), stroke 5 and circle radius 35, so the ring spans 32.5 to 37.5
    // and stays inside the edge.
    float cx = canvas.getWidth() / 2f;
    float cy = cx;
    strokeWidth = cx / 8f;
    strokePaint.setStrokeWidth(strokeWidth);
    fillPaint.setColor(getColor());
    // Order matters: checkerboard first, the color on top of it, and the outline last so it stays
    // visible over the fill.
    canvas.drawCircle(cx, cy, cx - strokeWidth, backgroundPaint);
    canvas.drawCircle(cx, cy, cx - strokeWidth, fillPaint);
    canvas.drawCircle(cx, cy, cx - strokeWidth, strokePaint);
  }

  @Override
  public void setColor(@ColorInt int color) {
    // invalidateSelf asks the host to redraw, so draw reads the new color through getColor().
    super.setColor(color);
    invalidateSelf();
  }
}
