/*
 * Draws light along the left and right screen edges. attach places each edge line half a stroke in
 * from its side and limits them to a vertical band over the middle half of the height. It then
 * sets a fill-and-stroke paint. draw clamps progress and rebuilds both paths each frame by
 * animType: lines growing from the centre, a full line fading in, short dashes moving outward, or
 * bulging edge curves with a growing shadow. reset clears the view and paths, after which draw
 * does nothing.
 */
package led.effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.brisarex.magicnotice.led.LightView;
import com.brisarex.magicnotice.ui.model.behavior.LightModel;

public class LineSweepEffect implements LightEffect {

    private LightView view;
    private float topY;
    private float bottomY;

    private float leftX;
    private float rightX;

    private Path leftPath, rightPath;

    private void buildWavePaths(float progress) {
        leftPath.reset();
        rightPath.reset();
        LightModel data = view.getData();
        int width = view.getWidth();
        float height = view.getHeight();
        float centerY = 0.5f * height;
        // The quad control point sits curve pixels in from the edge; for example, stroke 6 at
        // progress 0.5 gives 6. Each closed shape between the edge and the curve is filled because
        // the paint style is FILL_AND_STROKE.
        float curve = progress * data.getStrokeWidth() * 2;
        leftPath.moveTo(0, 0);
        leftPath.quadTo(curve, centerY, 0, height);
        leftPath.lineTo(0, height);
        leftPath.close();
        rightPath.moveTo(width, 0);
        rightPath.quadTo(width - curve, centerY, width, height);
        rightPath.lineTo(width, height);
        rightPath.close();
    }

    private void buildCollapsingLines(float progress) {
        leftPath.reset();
        rightPath.reset();
        // The shift goes from half the band to 0, so each line grows out from the centre. For
        // example, height 800 gives a band of 200..600, and progress 0.5 gives shift 100, a line
        // from 300 to 500.
        float shift = (float) ((bottomY - topY) * (0.5 - 0.5 * progress));
        leftPath.moveTo(leftX, topY + shift);
        leftPath.lineTo(leftX, bottomY - shift);
        rightPath.moveTo(rightX, topY + shift);
        rightPath.lineTo(rightX, bottomY - shift);
    }

    private void buildExpandingLines(float progress) {
        leftPath.reset();
        rightPath.reset();
        // Each side gets two dashes, one tenth of the band long, moving outward from the centre.
        // With height 800, the band is 400 and the centre 400; progress 0.5 gives step 0.25, so
        // the dashes run 300..260 and 500..540. At progress 1 they sit just past the band's ends.
        float center = (bottomY + topY) / 2f;
        float step = 0.5f * progress;
        float leadingUpper = center - step * (bottomY - topY);
        float leadingLower = center + step * (bottomY - topY);
        float trailingUpper = center - Math.min((float) ((bottomY - topY) * (step + 0.10)), bottomY - topY);
        float trailingLower = center + Math.min((float) ((bottomY - topY) * (step + 0.10)), bottomY - topY);
        leftPath.moveTo(leftX, leadingUpper);
        leftPath.lineTo(leftX, trailingUpper);
        leftPath.moveTo(leftX, leadingLower);
        leftPath.lineTo(leftX, trailingLower);
        rightPath.moveTo(rightX, leadingUpper);
        rightPath.lineTo(rightX, trailingUpper);
        rightPath.moveTo(rightX, leadingLower);
        rightPath.lineTo(rightX, trailingLower);
    }

    private void prepare() {
        // attach assigns view before calling this, so the early return only matters for a direct
        // call without a view.
        if (view == null)
            return;
        leftPath = new Path();
        rightPath = new Path();
        leftX = view.getData().getStrokeWidth() / 2f;
        rightX = view.getWidth() - view.getData().getStrokeWidth() / 2f;
        // The band covers the middle half of the height: from one quarter to three quarters.
        topY = view.getHeight() / 4f;
        bottomY = view.getHeight() / 4f * 3f;
    }

    @Override
    public void attach(LightView view) {
        this.view = view;
        prepare();
        view.applyShadow(view.getPaint(), view.getData().getStrokeWidth());
        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        view.getPaint().setAlpha(255);
    }

    @Override
    public void draw(Canvas canvas, float percent) {
        if (view == null)
            return;
        float p = Math.min(Math.max(0f, percent), 1f);

        int mode = view.getData().getAnimType();

        if (mode == 0) {
            buildCollapsingLines(p);
            canvas.drawPath(leftPath, view.getPaint());
            canvas.drawPath(rightPath, view.getPaint());
        } else if (mode == 1) {
            // The fade style always uses full-length lines (progress 1) and only alpha changes.
            view.getPaint().setAlpha((int) (255 * p));
            buildCollapsingLines(1f);
            canvas.drawPath(leftPath, view.getPaint());
            canvas.drawPath(rightPath, view.getPaint());
        } else if (mode == 2) {
            buildExpandingLines(p);
            canvas.drawPath(leftPath, view.getPaint());
            canvas.drawPath(rightPath, view.getPaint());
        } else if (mode == 3) {
            view.applyShadow(view.getPaint(), (int) ((4 * view.getData().getStrokeWidth() * p)));
            buildWavePaths(p);
            canvas.drawPath(leftPath, view.getPaint());
            canvas.drawPath(rightPath, view.getPaint());
        }
    }

    @Override
    public void reset() {
        view = null;
        leftPath = rightPath = null;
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
