package app.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws a colour wheel of small circles in rings around the canvas centre: hue by angle,
 * saturation by distance, at the lightness and alpha the sliders set. Implementations choose the
 * circle size of each ring.
 */
public interface WheelRenderer {

    float circleRadius(float wheelRadius, int ring, int density);

    default void draw(Canvas canvas, int density, float lightness, float alpha) {
        float cx = canvas.getWidth() / 2f;
        float cy = canvas.getHeight() / 2f;
        float wheelRadius = Math.min(cx, cy);
        int rings = Math.max(2, density);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float[] hsv = new float[3];
        for (int ring = 0; ring < rings; ring++) {
            float distance = wheelRadius * ring / rings;
            float radius = circleRadius(wheelRadius, ring, rings);
            int count = ring == 0 ? 1 : Math.max(6, (int) (Math.PI * distance / radius));
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = ring / (rings - 1f);
                hsv[2] = lightness;
                paint.setColor(Color.HSVToColor(Math.round(alpha * 255), hsv));
                canvas.drawCircle(cx + (float) (distance * Math.cos(angle)),
                        cy - (float) (distance * Math.sin(angle)), radius, paint);
            }
        }
    }
}
