/*
 * Contract for a header or footer view that a refresh layout drives through a pull gesture. The
 * layout initializes it with a height and an extra drag height, then reports pulling, movement,
 * release, the start of the refresh animation and the finish. State changes arrive through the
 * inherited OnStateChangedListener. The layout reaches the real view through getView and picks how
 * to move it from getSpinnerStyle.
 */
package app.refresh;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

/**
 * 刷新组件接口
 * Interface RefreshComponent
 */

public interface RefreshComponent extends OnStateChangedListener {
    /**
     * The RestrictTo scopes mark these callbacks for the library and its subclasses, and lint
     * flags calls from application code.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})//开始初始化
    void onInitialized(@NonNull RefreshLayout layout, int height, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPulling(float percent, int offset, int height);
    /**
     * 当前视图正在释放拉动
     * The current view is in the release pull
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight);

    /**
     * 当前视图正在移动
     * The current view is moving
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight);

    /**
     * This receives the kernel rather than the layout, so the component can change the refresh
     * state or animate the spinner itself.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshKernel refreshKernel, int height, int extendHeight);

    /**
     * 刷新结束动画
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshLayout layout, boolean success);

    /**
     * 获取真实视图（必须返回，不能为null）
     * Get the real view (must return, not be null)
     */
    @NonNull
    View getView();
    /**
     * 获取变换方式
     * Get transform way
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置主题颜色
     * set the primary color
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    boolean isReleasing();
}
