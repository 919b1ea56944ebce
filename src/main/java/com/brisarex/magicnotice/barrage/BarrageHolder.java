/*
 * Wraps one barrage view in a floating window and drives its show and dismiss cycle on the
 * manager's main-thread handler. A Builder collects the view, tag, callback, position and size.
 * bind copies those into the FloatWindow and picks an entry animation and delay from the behavior
 * model. show then posts onExitAnimEnd once that delay has passed, and dismiss hides the window
 * and posts onMoveEnd one second later, so each round hands control back to the callback owner.
 * Only layout type 0 forwards touches to a gesture detector, which turns taps into onClick and
 * onDoubleClick.
 */
package com.brisarex.magicnotice.barrage;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.floatwindow.base.AnimatedView;
import app.floatwindow.FloatWindow;
import app.freeform.GestureHelper;
import app.init.AppStarter;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.BarrageGlobalConfig;
import com.brisarex.magicnotice.ui.model.behavior.BarrageBehaviorModel;

public class BarrageHolder extends AnimatedView {

    private GestureHelper gestureHelper;    //手势检测器(需要动态设置/销毁)
    /**
     * Guards show and dismiss so each calls the window only on a real state change; the manager
     * reads it through isShowing to find free slots.
     */
    private boolean showing = false;
    private Builder builder;    //构造器
    private FloatWindow layoutParams;   //需要通过它控制
    /**
     * Milliseconds between show and the onExitAnimEnd callback; starts at 100 and is replaced by
     * bind for enter effects 1 to 4.
     */
    private int animDuration = 100;
    private Runnable exitRunnable;    //退出动画对应Runnable
    private Runnable moveEndRunnable;       //移动结束回调

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Called from every bind, so it runs on each reuse of the holder. Type 0 builds the gesture
     * helper once and routes the view's touches to it; any other type drops both the helper and
     * the listener.
     */
    private void setupTouchListener() {
        if (builder.layoutType == 0) {
            //setup touch callback
            if (gestureHelper != null) return;
            gestureHelper = new GestureHelper(AppStarter.instance().getApplication(), new GestureHelper.TapListener() {
                @Override
                public void onDoubleTap2() {
                    if (builder.callback != null) {
                        builder.callback.onDoubleClick(getView());
                    }
                }

                @Override
                public void onSingleTap() {
                    if (builder.callback != null) {
                        builder.callback.onClick(getView());
                    }
                }
            });
            getView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (gestureHelper != null && gestureHelper.getDetector() != null) {
                        gestureHelper.getDetector().onTouchEvent(event);
                    }
                    // Returning false leaves the event unconsumed, so the view still handles the
                    // touch after the detector has seen it.
                    return false;
                }
            });
        } else {
            //不需要触摸时，尽快销毁..
            gestureHelper = null;
            getView().setOnTouchListener(null);
        }
    }

    /**
     * Clears the gesture helper even when already hidden, so the next bind with type 0 builds a
     * new one. showing becomes false at once, which lets the manager reuse this slot before the
     * one-second move-end callback arrives. Removing both runnables first stops a pending entry
     * callback from firing on a hidden view.
     */
    @Override
    public void dismiss() {
        gestureHelper = null;

        if (!showing) return;

        layoutParams.dismiss();
        showing = false;

        BarrageManager.getInstance().getHandler().removeCallbacks(exitRunnable);
        BarrageManager.getInstance().getHandler().removeCallbacks(moveEndRunnable);
        BarrageManager.getInstance().getHandler().postDelayed(moveEndRunnable, 1000);

    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    /**
     * No-op while showing. It cancels any move-end still pending from an earlier dismiss, so that
     * callback cannot flush the queue mid-show. It then posts the entry-end callback after
     * animDuration, for example 1800 ms for effect 1.
     */
    @Override
    public void show() {
        if (showing) return;

        layoutParams.show();
        showing = true;
        getView().setVisibility(View.VISIBLE);

        BarrageManager.getInstance().getHandler().removeCallbacks(exitRunnable);
        BarrageManager.getInstance().getHandler().removeCallbacks(moveEndRunnable);
        BarrageManager.getInstance().getHandler().postDelayed(exitRunnable, animDuration);
    }

    public Builder getBuilder() {
        return builder;
    }

    public View getView() {
        return builder.view;
    }

    public String getTag() {
        return builder.tag;
    }

    /**
     * Read on every bind, so a new config top offset moves the holder's next placement without
     * rebuilding it.
     */
    public int getTopOffset() {
        BarrageGlobalConfig config = BarrageManager.getInstance().getConfig();
        if (config == null) {
            return 0;
        }
        return config.getTop();
    }

    /**
     * Must run before show. It reads the builder, which the manager resets to layout type 0 and
     * wrap-content size just before calling it. Effect 1 gives style 9 and 1500 ms, effects 2 and
     * 3 give 400 ms, and effect 4 gives 600 ms. Any other value keeps style 9 and returns early,
     * leaving animDuration at its previous value (initially 100) and unscaled.
     */
    public void bind(BarrageBehaviorModel model) {
        setupTouchListener();

        if (layoutParams == null) return;

        layoutParams.setTouchable(builder.layoutType);
        layoutParams.setSize(builder.width, builder.height);
        layoutParams.setGravityAndPosition(builder.gravity, builder.x, builder.y + getTopOffset());
        layoutParams.setView(builder.view);

        int animSetId = R.style.barrage_anim_entering_9;
        switch (model.getEnterEffectType()) {
            case 1: {
                animSetId = R.style.barrage_anim_entering_9;
                animDuration = 1500;
                break;
            }
            case 2: {
                animSetId = R.style.barrage_anim_entering_8;
                animDuration = 400;
                break;
            }
            case 3: {
                animSetId = R.style.barrage_anim_entering_7;
                animDuration = 400;
                break;
            }
            case 4: {
                animSetId = R.style.barrage_anim_entering_6;
                animDuration = 600;
                break;
            }
            default: {
                layoutParams.setAnimations(animSetId);
                return;
            }
        }

        // Stretches the delay by a fifth, so 400 becomes 480, 600 becomes 720 and 1500 becomes
        // 1800 ms before onExitAnimEnd is posted.
        animDuration = (int) (animDuration * 1.2);

        layoutParams.setAnimations(animSetId);
    }

    /**
     * Private, so holders come only from Builder.build, which rejects a missing view. Both
     * runnables are created once here and reused, which lets show and dismiss cancel them with
     * removeCallbacks.
     */
    private BarrageHolder(final Builder builder) {
        this.builder = builder;
        layoutParams = new FloatWindow(builder.context);
        exitRunnable = new Runnable() {
            @Override
            public void run() {
                if (BarrageHolder.this.builder != null && BarrageHolder.this.builder.callback != null)
                    BarrageHolder.this.builder.callback.onExitAnimEnd(getView());
            }
        };

        moveEndRunnable = new Runnable() {
            @Override
            public void run() {
                // 直接回调本身，由管理类统一处理
                if (BarrageHolder.this.builder != null
                        && BarrageHolder.this.builder.callback != null)
                    BarrageHolder.this.builder.callback.onMoveEnd(getView());
            }
        };
    }

    public interface BarrageCallback {
        void onClick(View view);

        void onDoubleClick(View view);

        void onMoveEnd(View view);

        void onExitAnimEnd(View view);
    }

    /**
     * BarrageHolder and the manager read these public fields directly. The defaults place the view
     * at the top-start corner, full width and wrap-content height, with layout type 3, which
     * setupTouchListener treats as non-touch.
     */
    public static class Builder {
        public int gravity = Gravity.START | Gravity.TOP;       //显示位置：默认左上角
        public int x = 0, y = 0;         //目标位置
        public int width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;       //长宽
        private String tag = "";
        public int layoutType = 3;
        public View view;
        public Context context = AppStarter.instance().getApplication();
        public BarrageCallback callback;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setCallback(BarrageCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Only the view is required; every other field keeps its default.
         */
        public BarrageHolder build() {
            if (this.view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            return new BarrageHolder(this);
        }

        public Builder setLayoutType(int layoutType) {
            this.layoutType = layoutType;
            return this;
        }
    }
}
