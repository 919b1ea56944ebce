/*
 * Shows a pull text, or a release-to-reset text once the drag goes far enough, then a loading text
 * with a spinning progress image while refreshing. The refresh layout drives it through onMoving,
 * onStateChanged and onFinish; setTexts supplies the three string resources, and the owner reads
 * needReset after release.
 */
package header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;

import com.brisarex.magicnotice.databinding.ViewRefreshHeaderBinding;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * 下拉刷新头：普通下拉只加载新数据，拉过 RESET_PERCENT 倍头部高度后松开则重新加载全部
 */
public class ResettableRefreshHeader extends SimpleComponent implements RefreshHeader {
    /**
     * With a 100 px header, the reset text appears once the drag reaches 160 px, where percent is
     * 1.6.
     */
    private static final float RESET_PERCENT = 1.6f;

    private final ViewRefreshHeaderBinding binding;
    private int pullRes, releaseResetRes, loadingRes;
    private boolean reset = false;

    public ResettableRefreshHeader(Context context) {
        this(context, null);
    }

    public ResettableRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Translate makes the header slide down together with the content.
        mSpinnerStyle = SpinnerStyle.Translate;
        binding = ViewRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 是否需要重置数据（松开时拉过了重置的位置）
     */
    public boolean needReset() {
        // Keeps the value from the last drag until the next PullDownToRefresh state clears it.
        return reset;
    }

    public void setTexts(int pullRes, int releaseResetRes, int loadingRes) {
        this.pullRes = pullRes;
        this.releaseResetRes = releaseResetRes;
        this.loadingRes = loadingRes;
        showText(pullRes);
    }

    private void showText(int res) {
        // A resource of 0, the value before setTexts is called, leaves the current text unchanged.
        if (res != 0) {
            binding.footerTvTip.setText(res);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) {
            boolean over = percent >= RESET_PERCENT;
            // Only crossing the threshold, in either direction, changes the text, so it is not set
            // again on every move event.
            if (over != reset) {
                reset = over;
                showText(reset ? releaseResetRes : pullRes);
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (newState == RefreshState.PullDownToRefresh) {
            reset = false;
            showText(pullRes);
        } else if (newState == RefreshState.Refreshing) {
            showText(loadingRes);
            RotateAnimation rotate = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // One full turn every 800 ms, repeating until onFinish clears the animation.
            rotate.setDuration(800);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            binding.footerIvProgress.startAnimation(rotate);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        binding.footerIvProgress.clearAnimation();
        // Returning 0 asks the layout to close the header with no extra delay.
        return 0;
    }
}
