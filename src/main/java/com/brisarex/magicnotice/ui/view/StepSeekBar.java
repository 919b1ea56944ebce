/*
 * Draws a discrete slider: a rounded track, a dot per step, a filled bar up to the current step
 * and a round thumb. Positions run from 0 to maxProgress - 1 and are stepWidth pixels apart, with
 * stepWidth set in onMeasure. A drag shifts the bar by moveX without changing progress. On release
 * an ObjectAnimator drives scrollX to snap to the step nearest the finger, and only when it ends
 * is progress updated, clamped and reported through OnProgressCallback.
 */
package com.brisarex.magicnotice.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;

import com.brisarex.magicnotice.R;

public class StepSeekBar extends View {
    private OnProgressCallback onProgressCallback;
    /**
     * Number of step positions, kept at least 1 by setMaxProgress; the callback reports
     * maxProgress - 1 as its max.
     */
    private int maxProgress = 1;
    private int progress = 0;
    private Paint mainPaint;
    private int bgColor = Color.WHITE;
    private int pointColor = Color.BLACK;
    private int progressColor = Color.BLACK;
    private int disableColor = Color.BLACK;
    private int thumbColor = Color.WHITE;
    //步进宽度
    private int stepWidth = 0;
    private ObjectAnimator objectAnimator;
    /**
     * Snap offset in pixels, written by the animator through setScrollX; added to moveX when
     * drawing and when the snap ends.
     */
    private float scrollX;
    //步进点的大小
    private int stepPointSize = 10;
    /**
     * Finger offset from the ACTION_DOWN position during the current drag.
     */
    private float moveX;
    private float lastX;
    private boolean enable = true;
    /**
     * Corner radius for the track and bar; separate from the thumb radius computed in
     * drawProgress.
     */
    private float radius;

    public interface OnProgressCallback {
        void onProgress(int max, int progress);
    }

    public StepSeekBar(Context context) {
        super(context);
        init(null);
    }

    public StepSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StepSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public StepSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Reads XML attributes when present; without attrs the field initializers apply instead of the
     * attribute defaults given here.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StepSeekbar);
            maxProgress = typedArray.getInt(R.styleable.StepSeekbar_max_progress, 1);
            progress = typedArray.getInt(R.styleable.StepSeekbar_sb_progress, 0);
            radius = typedArray.getDimension(R.styleable.StepSeekbar_sb_radius, 0);
            bgColor = typedArray.getColor(R.styleable.StepSeekbar_bg_color, Color.parseColor("#EAEBED"));
            pointColor = typedArray.getColor(R.styleable.StepSeekbar_point_color, Color.parseColor("#EAEBED"));
            progressColor = typedArray.getColor(R.styleable.StepSeekbar_progress_color, Color.parseColor("#0081FF"));
            disableColor = typedArray.getColor(R.styleable.StepSeekbar_disable_color, Color.parseColor("#919499"));
            enable = typedArray.getBoolean(R.styleable.StepSeekbar_sb_enable, true);
            thumbColor = typedArray.getColor(R.styleable.StepSeekbar_thumb_color, Color.WHITE);
            typedArray.recycle();
        }
        mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainPaint.setStyle(Paint.Style.FILL);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mainPaint.setColor(bgColor);
        //绘制背景，准备绘制进步几进图标
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, mainPaint);
        // Order matters: dots are drawn over the track, and the bar and thumb over the dots.
        drawStepPoint(canvas);
        drawProgress(canvas);
    }

    private void drawProgress(Canvas canvas) {
        //绘制进度
        int x = (int) (moveX + scrollX);
        mainPaint.setColor(enable ? progressColor : disableColor);
        // The bar always reaches at least one height, so the thumb area is covered even at step 0:
        // with height 40, stepWidth 100 and progress 2 at rest, it ends at 240, capped at the view
        // width.
        int progressWidth = progress * stepWidth + getHeight() + x;
        if (progressWidth < getHeight()) {
            progressWidth = getHeight();
        } else if (progressWidth > getWidth()) {
            progressWidth = getWidth();
        }
        canvas.drawRoundRect(0, 0, progressWidth, getHeight(), radius, radius, mainPaint);
        mainPaint.setColor(thumbColor);
        // The thumb radius is three eighths of the height, 15 px for a 40 px bar.
        int radius = (getHeight() * 3) / 8;
        // The thumb center trails the bar end by half a height, 220 in the example above, and is
        // clamped so the circle stays inside the view.
        int thumbX = progress * stepWidth + getHeight() / 2 + x;
        if (thumbX < getHeight() / 2) {
            thumbX = getHeight() / 2;
        } else if (thumbX > getWidth() - getHeight() / 2) {
            thumbX = getWidth() - getHeight() / 2;
        }
        //绘制进度圆点
        canvas.drawCircle(thumbX, getHeight() / 2f, radius, mainPaint);
    }

    private void drawStepPoint(Canvas canvas) {
        mainPaint.setColor(pointColor);
//        绘制步进的图标
        for (int i = 0; i < maxProgress - 1; i++) {
            canvas.drawCircle(stepPointSize / 2f + i * stepWidth, getHeight() / 2f, stepPointSize / 2f, mainPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Steps divide the full width: 400 px with maxProgress 5 gives 100 px; the max guard
        // avoids dividing by zero when maxProgress is 1.
        stepWidth = widthSize / Math.max(maxProgress - 1, 1);
        // Dot diameter is a quarter of the height, replacing any setStepPointSize value on each
        // measure.
        stepPointSize = heightSize / 4;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enable) {
            // Keeps a scrolling parent from taking over the drag once this view has the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // end() jumps the running snap to its final value and runs its end listener,
                    // so the previous release is committed before the new drag resets the offsets.
                    if (objectAnimator != null && objectAnimator.isRunning()) {
                        objectAnimator.end();
                    }
                    lastX = event.getX();
                    moveX = 0;
                    scrollX = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveX = event.getX() - lastX;
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    afterAuctionUp(event.getX());
                    break;
            }
            return true;
        } else {
            // A disabled bar returns false, so the gesture goes to other views.
            getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        }

    }

    /**
     * The target is the step nearest the release x, not the one nearest the current bar end. With
     * stepWidth 100, height 40 and progress 1, a press at 120 and release at 330 give moveX 210,
     * current 100 + 40 + 210 = 350, target 3 * 100 + 40 = 340 and toX -10. At the end (210 - 10) /
     * 100 rounds to 2, so progress becomes 3.
     */
    private void afterAuctionUp(float eventX) {
        int currentScrollX = (int) (progress * stepWidth + getHeight() + moveX);
        int targetX = Math.round(eventX / stepWidth) * stepWidth + getHeight();
        int toX = targetX - currentScrollX;
        // The property name "scrollX" makes the animator call the overridden setScrollX, which
        // moves the drawn bar rather than scrolling the view's content.
        objectAnimator = ObjectAnimator.ofInt(StepSeekBar.this, "scrollX", 0, toX);
        objectAnimator.setInterpolator(new AccelerateInterpolator());
        objectAnimator.addListener(new AnimatorListenerImpl() {
            @Override
            public void onAnimationEnd(Animator animator, boolean b) {
                // moveX + scrollX equals the distance to the target step, so this adds a whole
                // number of steps.
                progress += Math.round((moveX + scrollX) / stepWidth);
                moveX = 0;
                scrollX = 0;
                // invalidate only queues a draw, so the clamping below takes effect before the bar
                // is redrawn.
                invalidate();
                //超出范围的情况
                if (progress < 0) {
                    //防止progress < 0
                    progress = 0;
                } else if (progress >= maxProgress) {
                    progress = maxProgress - 1;
                }
                if (onProgressCallback != null) {
                    // Reports the highest position, not the count, as max.
                    onProgressCallback.onProgress(maxProgress - 1, progress);
                }
            }
        });
        objectAnimator.start();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Overrides View.setScrollX to store the animator's value instead of scrolling content.
     */
    @Override
    public void setScrollX(int value) {
        scrollX = value;
        invalidate();
    }

    /**
     * Stores without remeasuring; stepWidth changes on the next measure pass.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = Math.max(maxProgress, 1);
    }

    public void setOnProgressCallback(OnProgressCallback onProgressCallback) {
        this.onProgressCallback = onProgressCallback;
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
    }

    /**
     * Negative values become 0; no redraw is requested here.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(progress, 0);
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setStepPointSize(int stepPointSize) {
        this.stepPointSize = stepPointSize;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        postInvalidate();
    }

    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
    }

    public void setRadius(float centerRadius) {
        this.radius = centerRadius;
    }
}
