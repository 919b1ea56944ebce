/*
 * Wraps a floating window built from a FloatConfig and, depending on the config mode, lets the
 * user drag its view with a touch listener. Drags move the window by the finger's incremental raw
 * deltas and ignore touches near the screen borders. On release, mode 3 animates the window to the
 * nearer horizontal edge and mode 4 animates it back to the configured position. Animations share
 * one animator field, which is cancelled on each new touch and cleared when it ends. Show,
 * dismiss, position and animation events are forwarded to the config's listener when one is set.
 */
package app.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.blankj.utilcode.util.ScreenUtils;

import app.floatwindow.base.AnimatedView;
import app.floatwindow.base.FloatWindowBase;
import app.floatwindow.manager.FloatManager;

public class FloatDragController extends AnimatedView {
    /**
     * True until the first show, which adds the window; later shows only change view visibility.
     */
    private boolean firstShow = true;
    private boolean visible;
    private FloatWindowBase window;
    private ValueAnimator animator;

    private FloatManager.FloatConfig config;
    private float lastX;
    private float lastY;
    /**
     * Raw screen coordinates of the gesture's down point, compared with the up point to decide
     * whether the touch moved beyond touchSlop.
     */
    private float downX;
    private float downY;
    /**
     * Result of the last ACTION_UP slop test; onTouch returns it for every event, so down and move
     * events report the previous gesture's value.
     */
    private boolean moved = false;

    private TimeInterpolator interpolator;
    /**
     * Fraction of the screen width and height treated as a border band where move events are
     * ignored; 0.05 of a 1080-pixel width is 54 pixels.
     */
    private float marginRatioX = 0.05f;
    private float marginRatioY = 0.05f;
    private int screenWidth;
    private int screenHeight;
    /**
     * Set as a side effect of getView, which setupTouchListener calls before registering the drag
     * listener.
     */
    private int touchSlop;

    public FloatDragController(FloatManager.FloatConfig config) {
        this.config = config;
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();

        window = new FloatWindow(config.context);
        // Mode 0 gets no touch listener, and setupTouchListener also excludes mode 1, so only the
        // other modes can be dragged.
        if (this.config.mode != 0) {
            setupTouchListener();
        }
        window.setTouchable(config.mode);
        window.setSize(config.width, config.height);
        window.setGravityAndPosition(config.gravity, config.x, config.y);
        window.setView(config.view);
    }

    private class DragEventListener implements View.OnTouchListener {
        float deltaX, deltaY;
        /**
         * Raw position of the last applied move; each accepted move adds only the distance since
         * this point, then advances it.
         */
        float downRawX;
        float downRawY;
        int newX;
        int newY;

        DragEventListener() {
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    // Stopping a running snap animation lets the finger take over; the animator's
                    // end listener then clears the field.
                    cancelAnimator();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves with the finger inside the border band are dropped without advancing
                    // downRawX, so the next accepted move also carries their distance.
                    if (!isOutsideMargin(event.getRawX(), event.getRawY())) {
                        deltaX = event.getRawX() - downRawX;
                        deltaY = event.getRawY() - downRawY;
                        newX = (int) (window.getOffsetX() + deltaX);
                        newY = (int) (window.getOffsetY() + deltaY);
                        window.updateOffsetXY(newX, newY);
                        if (config.listener != null) {
                            config.listener.onPositionChanged(newX, newY);
                        }
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    // With a touchSlop of 24, a release 30 pixels to the right of the down point
                    // counts as a move, while one 20 pixels away does not.
                    moved = Math.abs(lastX - downX) > touchSlop
                            || Math.abs(lastY - downY) > touchSlop;
                    switch (config.mode) {
                        case 3:
                            animateToEdge(v);
                            break;
                        case 4:
                            // current position -> configured position
                            PropertyValuesHolder xHolder = PropertyValuesHolder.ofInt("x", window.getOffsetX(), config.x);
                            PropertyValuesHolder yHolder = PropertyValuesHolder.ofInt("y", window.getOffsetY(), config.y);
                            animator = ObjectAnimator.ofPropertyValuesHolder(new PropertyValuesHolder[]{xHolder, yHolder});
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    int valueX = (int) animation.getAnimatedValue("x");
                                    int valueY = (int) animation.getAnimatedValue("y");
                                    window.updateOffsetXY(valueX, valueY);
                                    if (config.listener != null) {
                                        config.listener.onPositionChanged(valueX, valueY);
                                    }
                                }
                            });
                            startAnimator();
                            break;
                    }
                    break;
            }

            // Returning true consumes the event, so a release after a real drag is not also
            // handled as a click.
            return moved;
        }


    }

    private void setupTouchListener() {
        if (config.mode != 1) {
            getView().setOnTouchListener(new DragEventListener());
        }
    }

    private boolean isOutsideMargin(float currentX, float currentY) {
        // Each ratio is the share of the screen lying to the right of or below the touch, and the
        // touch counts as inside only when both ratios lie strictly between the margin and one
        // minus it. On a 1000-pixel width, x 30 gives 0.97, above 0.95, so the touch is outside; x
        // 500 gives 0.5, so it is inside.
        final float screenRatioX = (screenWidth - currentX) / screenWidth;
        final float screenRatioY = (screenHeight - currentY) / screenHeight;
        if (screenRatioX > marginRatioX && screenRatioY > marginRatioY) {
            if (screenRatioX < (1 - marginRatioX)) {
                if (screenRatioY < (1 - marginRatioY)) {
                    return false;
                }
            }
        }

        return true;
    }

    private void startAnimator() {
        // The default decelerate interpolator is created once and written back into the config, so
        // every later animation from this config uses it.
        if (config.interpolator == null) { // use default
            if (interpolator == null) {
                interpolator = new DecelerateInterpolator();
            }
            config.interpolator = interpolator;
        }
        animator.setInterpolator(config.interpolator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator = null;
                if (config.listener != null) {
                    config.listener.onAnimationEnd();
                }
            }
        });
        animator.setDuration(config.duration).start();
        if (config.listener != null) {
            config.listener.onAnimationStart();
        }
    }

    // animate to the nearer horizontal edge of the screen
    private void animateToEdge(View view) {
        int startPos = window.getOffsetX();
        // Compares the view's centre with the middle of the screen. With screenWidth 1080, view
        // width 200 and offset 500, 1200 > 1080, so the window snaps to 1080 - 200 -
        // edgeMarginRight. An offset of 400 gives 1000, so it snaps to edgeLeftX.
        int endPos = 2 * startPos + view.getWidth() > screenWidth ?
                (screenWidth - view.getWidth() - config.edgeMarginRight) : config.edgeLeftX;
        animator = ObjectAnimator.ofInt(startPos, endPos);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Only x is animated; the reported y is the window's current offset.
                window.updateOffsetX(value);
                if (config.listener != null) {
                    config.listener.onPositionChanged(value, getOffsetY());
                }
            }
        });

        startAnimator();
    }

    private void cancelAnimator() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public void dismiss() {
        // Cancelling first stops further position updates and, through the end listener, fires
        // onAnimationEnd before onDismiss.
        if (animator != null && animator.isRunning()) {
            try {
                animator.cancel();
            } catch (Exception e) {
            }
        }
        window.dismiss();
        visible = false;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return visible;
    }

    @Override
    public void show() {
        // The first call adds the window; later calls only make the view visible again and return
        // early when it already counts as visible.
        if (firstShow) {
            window.show();
            firstShow = false;
        } else {
            if (visible) {
                return;
            }
            getView().setVisibility(View.VISIBLE);
        }
        visible = true;
        if (config.listener != null) {
            config.listener.onShow();
        }
    }

    public View getView() {
        // Refreshes touchSlop from the system's scaled value on each call before returning the
        // configured view.
        ViewConfiguration vc = ViewConfiguration.get(config.context);
        touchSlop = vc.getScaledTouchSlop();
        return config.view;
    }

    public int getOffsetY() {
        return window.getOffsetY();
    }
}
