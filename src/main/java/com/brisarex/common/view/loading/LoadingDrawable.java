/*
 * A loading spinner that draws a 270-degree arc, with a round-capped stroke, inside a square
 * centred in its bounds. The ValueAnimator sweeps rotation from 0 to 360 every 1000 ms, with
 * linear speed and endless repeats. Each update stores the angle and calls invalidateSelf, so draw
 * starts the arc at the new angle. start and stop only run or cancel the animator.
 */
package com.brisarex.common.view.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 加载中动画：一段圆弧绕中心旋转
 */
public class LoadingDrawable extends Drawable implements Animatable {

    private static final int COLOR = 0xFF0081FF;
    /**
     * Intrinsic width and height in dp, e.g. 108 px at density 3.
     */
    private static final int SIZE_DP = 36;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private final int size;
    private float rotation;

    public LoadingDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = (int) (SIZE_DP * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width is 3 dp; draw also uses it as the inset.
        paint.setStrokeWidth(3 * density);
        paint.setColor(COLOR);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float inset = paint.getStrokeWidth();
        // Shrinks the square by one stroke width on each side, which leaves room for the half
        // stroke outside the path and its caps. Bounds of 108 px with a 9 px stroke give a 90 px
        // side.
        float side = Math.min(bounds.width(), bounds.height()) - 2 * inset;
        float left = bounds.exactCenterX() - side / 2;
        float top = bounds.exactCenterY() - side / 2;
        arcBounds.set(left, top, left + side, top + side);
        canvas.drawArc(arcBounds, rotation, 270f, false, paint);
    }

    @Override
    public void start() {
        // Guard so that calling start again does not restart the sweep from 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Only the arc's pixels are painted, so the drawable is translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
