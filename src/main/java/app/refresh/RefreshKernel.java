/*
 * Control handle a component uses to steer its layout. The setters return the kernel so calls can
 * be chained, while animateTo returns a ValueAnimator instead.
 */
package app.refresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 刷新内核
 */

public interface RefreshKernel {

    RefreshKernel setRefreshState(@NonNull RefreshState state);//设置刷新状态

    RefreshKernel resetState();

    @NonNull
    RefreshLayout getRefreshLayout();

    RefreshKernel setHeaderHeight(@NonNull RefreshComponent header, int maxDragHeight);

    RefreshKernel animateSpinner(int num, boolean offset);

    ValueAnimator animateTo(int num);
}
