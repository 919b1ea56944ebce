/*
 * Animates a ProgressBar toward target values with a Scroller instead of jumping, and hides it
 * once the target reaches the maximum. smoothScrollTo stores the latest target in mAtomicInteger
 * and may start a scroll. computeScroll runs on each redraw and steps the Scroller into
 * setProgress. When the Scroller is idle, it starts the next leg toward the stored target,
 * restarts from zero for a lower target, or hides and resets at the maximum.
 */
package com.brisarex.magicnotice.ui.view.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.Scroller;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带平滑过渡动画的ProgressBar
 */
public class SmoothProgressBar extends ProgressBar {
    private final String TAG = SmoothProgressBar.class.getSimpleName();
    private Scroller mScroller;
    /**
     * Latest requested target. A value of 0 means idle, and it is what makes the next positive
     * target start a fresh animation from zero.
     */
    private final AtomicInteger mAtomicInteger = new AtomicInteger();
    /**
     * Shorter gaps animate faster: a delta of 5 takes 80 ms, 20 takes 150 ms, and 60 takes 200 ms.
     */
    private int dynamicGetAnimationDuration(int progressNum) {
        if (progressNum <= 5) return 80;
        if (progressNum <= 20) return 150;
        return 200;
    }
    public SmoothProgressBar(Context context) {
        super(context);
        init(context);
    }
    private void init(Context context) {
        mScroller = new Scroller(context, new LinearInterpolator());    // 初始化Scroller
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {     // 返回true 说明动画还没有执行完成
            // Clamped so that a step never sets progress past the target. Reaching the target
            // aborts the Scroller, so the idle branch runs on the next redraw.
            int progress = Math.min(mScroller.getCurrX(), mScroller.getFinalX());   // 进度条当前值
            setProgress(progress);
            if (progress == mScroller.getFinalX()) mScroller.abortAnimation();  // 结束动画
            postInvalidate();   // 更新UI
        } else {
            int finalProgress = mAtomicInteger.get();   // 最终目标值
            // For example, the bar is animating toward 40 and the target is raised to 70. When
            // that leg ends at 40, a delta of 30 starts a 200 ms leg from 40.
            if (finalProgress > getProgress()) {
                int delta = finalProgress - getProgress();  // 需要增幅
                mScroller.startScroll(getProgress(), 0, delta, 0, dynamicGetAnimationDuration(delta));  // 开启动画
                postInvalidate();
            } else if (finalProgress >= getMax()) { // 动画完成
                mScroller = new Scroller(getContext(), new LinearInterpolator());   // 重新释放对象
                mAtomicInteger.set(0);
                setVisibility(GONE);
            } else if (finalProgress < getProgress()) {   // 继续执行动画
                setVisibility(VISIBLE);
                // 重新初始化，下次执行滑动动画，要不然平滑值不能变化
                mScroller = new Scroller(getContext(), new LinearInterpolator());
                // A target below the current progress, such as 10 while the bar shows 80, is
                // replayed from 0 up to 10.
                mScroller.startScroll(0, 0, finalProgress, 0, dynamicGetAnimationDuration(finalProgress));
                postInvalidate();
            }
        }
    }

    /**
     * 平滑过度类
     *
     * @param progressValue 最终的值
     */
    public void smoothScrollTo(int progressValue) {
        // A repeated value is ignored. getAndSet then stores the new target and returns the
        // previous one, which decides how the animation starts.
        if (mAtomicInteger.get() == progressValue) return;  // 目标值没有变化
        int oldValue = mAtomicInteger.getAndSet(progressValue);     // 过度值
        int newValue = mAtomicInteger.get(); // 最终目标值

        // From 0, whether idle or just reset, the bar is shown and scrolled from 0 to the target;
        // for example, 0 to 10 takes 150 ms.
        if (oldValue == 0 && newValue > 0) { // 从0开始的动画
            setVisibility(VISIBLE);    // 显示进度条
            mScroller.startScroll(0, 0, newValue, 0, dynamicGetAnimationDuration(newValue));  // 开始动画
            invalidate();
        } else {
            // While a leg is still running, a higher target is only stored, and computeScroll
            // picks it up when that leg ends.
            if (mScroller.isFinished() && newValue > oldValue) {    // 动画结束，并且 目标值大于 过度值
                int delta = newValue - oldValue;
                setVisibility(VISIBLE);
                mScroller.startScroll(oldValue, 0, delta, 0, dynamicGetAnimationDuration(delta));
                invalidate();   // 执行完当前的，才会有下个一动画
            } else if (newValue < oldValue) {
                // A lower target restarts the bar from computeScroll, which needs a redraw.
                invalidate();
            }
        }
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
