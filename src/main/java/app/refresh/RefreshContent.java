/*
 * Contract for the scrollable content that a refresh layout wraps. It is attached with the kernel
 * and the header and footer views, receives touch and scroll events, reports whether it can be
 * dragged, and supplies animator listeners for spinner moves.
 */
package app.refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

/**
 * 刷新内容接口
 * Interface RefreshContent
 */

public interface RefreshContent {

    @NonNull
    View getView();//内容视图

    @NonNull
    View getContentView();//内容视图

    boolean isDragEnabled();//是否可以拖动

    boolean canDrag();//是否可以拖动

    void setEnableScroll(boolean enable);//是否可以滚动

    void onAttached(RefreshKernel kernel, View header, View footer);//附加到布局

    void onTouchEvent(MotionEvent event);//touch事件

    void onContentScrolled(int newX, int newY, int oldX);//内容滚动

    void setupScrollListener(ScrollBoundaryDecider scrollBoundary);

    ValueAnimator.AnimatorUpdateListener createAnimatorListener(int duration);//动画监听
}
