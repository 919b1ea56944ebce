/*
 * Strokes a light around a screen cutout and around the rounded screen border. attach builds both
 * paths and their PathMeasures from the view size, the stroke width and the cutout info, then sets
 * a stroke paint. draw clamps progress to 0..1 and picks a style by animType: trace the cutout
 * then the border, fade both in, run moving segments, or grow the shadow. headPath and tailPath
 * are reused every frame. After reset, draw returns early until attach is called again.
 */
package led.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import com.brisarex.magicnotice.led.LightView;
import com.brisarex.magicnotice.led.model.CutoutInfo;

public class CutoutTraceEffect implements LightEffect {

    private LightView view;

    private Path borderPath, cutoutPath, tailPath, headPath;
    private PathMeasure borderMeasure, cutoutMeasure;
    private float borderLength, cutoutLength;
    private float cornerFactor = 3.5F;

    private void buildPaths() {
        // Insetting by half the stroke keeps the line inside the view; for example, stroke 8 gives
        // inset 4 and corner rounding 3.5*4 = 14.
        final int inset = view.getData().getStrokeWidth() / 2;
        final int right = view.getWidth() - inset;
        final int bottom = view.getHeight() - inset;
        final CutoutInfo info = view.getCutoutInfo();
        final float offset = inset;
        final float rounding = cornerFactor * inset;

        if (borderPath == null) {
            borderPath = new Path();
        }
        borderPath.reset();

        // Screen border with rounded corners, starting and ending at the cutout
        borderPath.moveTo(info.getLeft() + info.getRadius(), offset);
        // The border runs clockwise from the point on the top edge at cutout left plus radius, and
        // closes back there, so traces start and end at the cutout.
        borderPath.lineTo(right - rounding, offset);
        borderPath.quadTo(right, offset, right, offset + rounding);
        borderPath.lineTo(right, bottom - rounding);
        borderPath.quadTo(right, bottom, right - rounding, bottom);
        borderPath.lineTo(offset + rounding, bottom);
        borderPath.quadTo(offset, bottom, offset, bottom - rounding);
        borderPath.lineTo(offset, offset + rounding);
        borderPath.quadTo(offset, offset, offset + rounding, offset);
        borderPath.lineTo(info.getLeft() + info.getRadius(), offset);


        // forceClosed is false; the contour already returns to its start, so the length covers the
        // whole loop.
        borderMeasure = new PathMeasure(borderPath, false);
        borderLength = borderMeasure.getLength();

        if (cutoutPath == null) {
            cutoutPath = new Path();
        }
        // A cutout with zero width or height leaves the path as it was; on the first build it
        // stays empty, so cutoutLength is 0 and cutout phases draw nothing.
        if (info.getWidth() > 0 && info.getHeight() > 0) {
            cutoutPath.reset();
            cutoutPath.addRoundRect(
                    info.getLeft(), info.getTop(),
                    info.getRight(), info.getBottom(),
                    info.getRadius(), info.getRadius(),
                    Path.Direction.CW
            );
        }
        cutoutMeasure = new PathMeasure(cutoutPath, false);
        cutoutLength = cutoutMeasure.getLength();

        tailPath = new Path();
        headPath = new Path();
    }


    @Override
    public void attach(LightView view) {
        this.view = view;
        buildPaths();
        view.applyShadow(view.getPaint(), view.getData().getStrokeWidth());
        view.getPaint().setStyle(Paint.Style.STROKE);
        view.getPaint().setAlpha(255);
    }

    @Override
    public void draw(Canvas canvas, float percent) {
        // 保护逻辑，防止未初始化直接调用 draw
        if (view == null || borderPath == null || borderMeasure == null || tailPath == null || headPath == null) {
            return;
        }

        // percent 范围 0~1，使用完整动画范围
        float clamped = Math.min(Math.max(0f, percent), 1f);

        // Only types 0 to 3 are drawn; any other value leaves the canvas untouched.
        int mode = view.getData().getAnimType();

        if (mode == 0) {
            for (Path partial : getTraceSegments(clamped)) {
                if (partial != null) {
                    canvas.drawPath(partial, view.getPaint());
                }
            }
        } else if (mode == 1) {
            // Fade-in: alpha goes from 0 to 255, so progress 0.5 gives 127.
            view.getPaint().setAlpha((int) (255 * clamped));
            canvas.drawPath(borderPath, view.getPaint());
            canvas.drawPath(cutoutPath, view.getPaint());
        } else if (mode == 2) {
            for (Path partial : getFlowSegments(clamped)) {
                if (partial != null) {
                    canvas.drawPath(partial, view.getPaint());
                }
            }
        } else if (mode == 3) {
            // Shadow size grows to four strokes; stroke 8 at progress 0.5 gives 16.
            view.applyShadow(view.getPaint(), (int) ((4 * view.getData().getStrokeWidth() * clamped)));
            canvas.drawPath(borderPath, view.getPaint());
            canvas.drawPath(cutoutPath, view.getPaint());
        }
    }

    @Override
    public void reset() {
        // Nulling these makes draw's guard return, so no frame uses paths from an old view size.
        view = null;
        borderPath = null;
        borderMeasure = null;
        tailPath = headPath = null;
    }

    // Draws the cutout outline first, then the screen border, then holds both
    public Path[] getTraceSegments(float percent) {
        // Progress 0 to 0.2 grows the cutout outline, 0.2 to 0.9 grows the border while the full
        // cutout stays, and the last 0.1 shows both whole. For example, 0.55 gives (0.55 - 0.2) /
        // 0.7 = 0.5 of the border.
        Path[] result = new Path[2];
        if (percent < 0.20) {
            headPath.reset();
            float length = cutoutMeasure.getLength() * (percent / 0.20f);
            cutoutMeasure.getSegment(0f, length, headPath, true);
            result[0] = headPath;
            result[1] = null;
            return result;
        } else if (percent < 0.90) {
            tailPath.reset();
            float len = borderMeasure.getLength() * ((percent - 0.20f) / 0.70f);
            borderMeasure.getSegment(0f, len, tailPath, true);
            result[0] = cutoutPath;
            result[1] = tailPath;
            return result;
        } else {
            result[0] = cutoutPath;
            result[1] = borderPath;
            return result;
        }
    }

    // Moving segments: one around the cutout, then one along the screen border
    public Path[] getFlowSegments(float percent) {
        Path[] result = new Path[2];
        headPath.reset();
        tailPath.reset();
        // f1 reaches 1 at progress 0.2, and the lit window trails 0.4 of the cutout length behind
        // its head. At 0.1, f1 = 0.5 lights 0.1L to 0.5L. Past 0.2 the head is held at the end and
        // the tail catches up, so from 0.28 the start reaches the end and nothing is drawn.
        if (percent < 0.30) {
            float f1 = percent / 0.20f;
            float s = Math.max(0, cutoutLength * (f1 - 0.4f));
            float e = Math.min(cutoutLength, f1 * cutoutLength);
            cutoutMeasure.getSegment(s, e, headPath, true);
        }
        if (percent > 0.20) {
            // f2 maps progress 0.2 to 0.8 onto 0..1, with a window 0.2 of the border long. Beyond
            // 0.8 the window drains at the end, and at 0.92 start and end both reach the border
            // length. Between 0.2 and 0.28 both segments are visible.
            float f2 = (percent - 0.20f) / 0.60f;
            float s2 = Math.max(0, borderLength * (f2 - 0.20f));
            float e2 = Math.min(borderLength, f2 * borderLength);
            borderMeasure.getSegment(s2, e2, tailPath, true);
        }
        result[0] = headPath;
        result[1] = tailPath;
        return result;
    }

    @Override
    public long getDuration(int animType) {
        // Type 3 and any unknown type share the 2000 duration.
        if (animType == 0) return 3000L;
        if (animType == 1) return 2000L;
        if (animType == 2) return 1000L;
        return 2000L;
    }
}
