/*
 * Strokes a light around the screen cutout alone, as a rounded rectangle. attach builds the
 * outline and its PathMeasure from the view's cutout info and sets a stroke paint. draw clamps
 * progress and, by animType, traces the outline, fades it in, moves a segment around it, or
 * thickens the stroke and shadow together. segmentPath is reused for every partial result, so a
 * returned path is only valid until the next call.
 */
package led.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import com.brisarex.magicnotice.led.LightView;
import com.brisarex.magicnotice.led.model.CutoutInfo;

public class RoundRectTraceEffect implements LightEffect {

    private LightView view;
    private Path segmentPath, borderPath;

    private float borderLength;
    private PathMeasure borderMeasure;

    private void buildPath() {
        if (borderPath == null)
            borderPath = new Path();
        CutoutInfo cutout = view.getCutoutInfo();
        borderPath.reset();
        borderPath.addRoundRect(
                cutout.getLeft(),
                cutout.getTop(),
                cutout.getRight(),
                cutout.getBottom(),
                cutout.getRadius(), cutout.getRadius(),Path.Direction.CW);
        borderMeasure = new PathMeasure(borderPath, false);
        // The int cast drops the fraction of the length even though the field is a float.
        borderLength = (int) borderMeasure.getLength();
        segmentPath = new Path();
    }

    @Override
    public void attach(LightView view) {
        this.view = view;
        buildPath();
        view.applyShadow(view.getPaint(), view.getData().getStrokeWidth());
        view.getPaint().setStyle(Paint.Style.STROKE);
        view.getPaint().setAlpha(255);
    }

    @Override
    public void draw(Canvas canvas, float percent) {
        if (view == null) return;
        float p = Math.min(Math.max(0f, percent), 1f);

        int mode = view.getData().getAnimType();

        if (mode == 0) {
            Path path = getPartialPath(p);
            if (path != null) {
                canvas.drawPath(path, view.getPaint());
            }
        } else if (mode == 1) {
            view.getPaint().setAlpha((int) (255 * p));
            canvas.drawPath(borderPath, view.getPaint());
        } else if (mode == 2) {
            Path path = getTailPath(p);
            if (path != null) {
                canvas.drawPath(path, view.getPaint());
            }
        } else if (mode == 3) {
            int shadowSize = (int) (4 * view.getData().getStrokeWidth() * p);
            // The stroke grows from its set width to double; width 6 at progress 0.5 gives 9.
            int strokeWidth = (int) (view.getData().getStrokeWidth() + view.getData().getStrokeWidth() * p);
            view.getPaint().setStrokeWidth(strokeWidth);
            view.applyShadow(view.getPaint(), shadowSize);
            canvas.drawPath(borderPath, view.getPaint());
        }
    }

    @Override
    public void reset() {
        view = null;
        borderPath = null;
        borderMeasure = null;
    }

    public Path getPartialPath(float progress) {
        segmentPath.reset();
        // Without a measure an empty path is returned, so the caller can still draw safely.
        if (borderMeasure == null) return segmentPath;
        if (progress < 0.90) {
            // The trace finishes at progress 0.9 and is held whole for the rest; for example, 0.45
            // draws half the outline.
            borderMeasure.getSegment(0, borderLength * (progress / 0.90f), segmentPath, true);
        } else
            borderMeasure.getSegment(0, borderLength, segmentPath, true);
        return segmentPath;
    }

    public Path getTailPath(float progress) {
        segmentPath.reset();
        if (borderMeasure == null) return segmentPath;
        // Scaling by 1/0.8 lets a window of 0.2 of the length sweep the outline and run off its
        // end. For example, 0.4 becomes 0.5 and lights 0.3L to 0.5L. Start values below 0 are
        // clamped by PathMeasure, and from progress 0.96 the start reaches L and nothing is drawn.
        progress = progress / 0.80f;
        borderMeasure.getSegment(borderLength * (progress - 0.20f), borderLength * progress, segmentPath, true);
        return segmentPath;
    }

    @Override
    public long getDuration(int animType) {
        if (animType == 0) return 3000L;
        if (animType == 1) return 2000L;
        if (animType == 2) return 1000L;
        return 2000L;
    }
}
