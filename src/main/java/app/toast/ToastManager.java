/*
 * Queues text toasts and shows them one at a time as a ToastView added straight to the resumed
 * activity's window, apart from the system Toast used by showToast. Each enqueue or resume calls
 * scheduleShow, which posts MSG_LONG_TOAST; showNext then drops the finished head item, shows the
 * next one and posts itself again after that item's remaining time. Lifecycle callbacks track the
 * current activity: switching or destroying it calls hideCurrent, which saves how long the head
 * item still needs and clears the showing flag so the queue restarts on the next resume.
 */
package app.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import app.init.AppStarter;
import app.text.ResourceStrings;

import com.blankj.utilcode.util.AppUtils;
import com.brisarex.common.R;
import com.brisarex.common.toast.ToastView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 全局 Toast 管理器，在当前 Activity 的窗口上依次显示排队的 Toast
 */
public class ToastManager {
    /**
     * The only message code the handler acts on; hideCurrent cancels the pending show step by
     * removing it.
     */
    private static final int MSG_LONG_TOAST = 8372;

    private Activity activity;
    private WindowManager windowManager;
    private ToastView toastView;
    /**
     * True while a show chain is pending or running; scheduleShow checks it so only one chain
     * posts messages at a time, and it is cleared when the queue stops or is hidden.
     */
    private boolean showing;

    private Handler handler;
    /**
     * The head is the item on screen or next to show; it is removed only once its time has run
     * out.
     */
    private List<ToastItem> queue = new CopyOnWriteArrayList<>();
    private static Field tnField;
    private static Field handlerField;

    /**
     * Holder idiom: the instance is created when getInstance first loads this nested class.
     */
    private static final class InstanceHolder {
        public static final ToastManager instance = new ToastManager();
    }

    public static ToastManager getInstance() {
        return InstanceHolder.instance;
    }

    private ToastManager() {

    }

    /**
     * Class simple name plus hashCode, used by onActivityStarted to tell whether the starting
     * activity is the tracked one.
     */
    private String key(Activity activity) {
        return activity.getClass().getSimpleName() + "@" + activity.hashCode();
    }

    /**
     * Created lazily on the looper of the thread that first calls this, so every later show step
     * runs on that thread.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case MSG_LONG_TOAST:
                            showNext();
                            break;
                    }
                }
            };
        }
        return handler;
    }

    /**
     * The three flags keep the overlay from taking touches or focus so the activity underneath
     * stays usable; -2 is WRAP_CONTENT for both sides, and the view is centred with the
     * NoticeStyle animation.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = -2;
        params.height = -2;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.NoticeStyle;
        return params;
    }

    private WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    static {
        // The reflection targets are looked up only on API 25; a lookup failure is swallowed and
        // leaves the fields null.
        if (Build.VERSION.SDK_INT == 25) {
            try {
                tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                handlerField = tnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Swaps the Toast's internal TN handler for a HandlerWrapper around the original; if the
     * fields were not found, the resulting exception is swallowed and the toast keeps its own
     * handler.
     */
    private static void hookToast(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new HandlerWrapper(preHandler));
        } catch (Exception e) {
        }
    }

    /**
     * 包装 Toast 内部的 Handler，忽略其处理消息时抛出的异常
     */
    private static class HandlerWrapper extends Handler {

        private Handler impl;

        HandlerWrapper(Handler impl) {
            this.impl = impl;
        }

        /**
         * Delegates each message to the original handler and drops any exception it throws; the
         * wrapper itself uses the no-argument Handler constructor, so it binds to the calling
         * thread's looper.
         */
        @Override
        public void handleMessage(Message msg) {
            try {
                impl.handleMessage(msg);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Argument order differs from ToastItem's constructor: delay becomes the item's remaining time
     * and duration is passed through to the view.
     */
    private void enqueue(String message, long delay, int duration) {
        ToastItem item = new ToastItem(message, duration, delay);
        queue.add(item);
        scheduleShow();
    }

    private void showNext() {
        try {
            // An attached view means the head item has had its full time, so it is dropped and the
            // view detached before the next one is considered.
            if (activity != null && toastView != null && toastView.isAttachedToWindow()) {
                queue.remove(0);
                windowManager.removeViewImmediate(toastView);
                toastView = null;
                windowManager = null;
            }
            // Stop the chain when there is no activity, the app is in the background or nothing is
            // queued; clearing showing lets the next enqueue or resume start it again.
            if (activity == null || !AppUtils.isAppForeground() || queue.isEmpty()) {
                showing = false;
                return;
            }
            if (toastView == null) {
                toastView = new ToastView(activity);
                windowManager = getWindowManager(activity);
                windowManager.addView(toastView, createLayoutParams());
            }
            ToastItem toastItem = queue.get(0);
            // The start time lets hideCurrent work out how much of this item's time is left if the
            // activity changes mid-display.
            toastItem.setStartTime(System.currentTimeMillis());
            toastView.showWithIcon(toastItem.getText(), toastItem.getDuration());
            // The next step fires after the item's remaining milliseconds, 2000 for showLong, or
            // less if an earlier display was cut short.
            getHandler().sendEmptyMessageDelayed(MSG_LONG_TOAST, toastItem.getRemaining());
        }catch (Exception e){}
    }

    private void scheduleShow() {
        if (!showing) {
            showing = true;
            getHandler().sendEmptyMessage(MSG_LONG_TOAST);
        }
    }

    private void hideCurrent(Activity activity) {
        if (toastView != null) {
            try {
                // Cancels the pending step so the hidden item is not later removed as finished.
                getHandler().removeMessages(MSG_LONG_TOAST);
                ToastItem toastItem = queue.get(0);
                // A start time of 0 means the head item was never shown, so its remaining time is
                // left unchanged.
                if (toastItem != null && toastItem.getStartTime() > 0) {
                    long elapsed = System.currentTimeMillis() - toastItem.getStartTime();
                    // Example: remaining 2000 ms and shown 1500 ms ago leaves 500 ms to show after
                    // the next resume; past 2000 ms the item is dropped.
                    if (elapsed > toastItem.getRemaining()) {
                        queue.remove(0);
                    } else {
                        queue.get(0).setRemaining(toastItem.getRemaining() - elapsed);
                    }
                }
                windowManager.removeViewImmediate(toastView);
            }catch (Exception e){}
            // These resets run even if the removal above threw, so the next showNext builds a new
            // view.
            toastView = null;
            windowManager = null;
            showing = false;
        }
    }

    public void registerCallbacks(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity act) {
                // A different activity starting means the old window is going away, so the toast
                // is detached and its leftover time saved.
                if (ToastManager.this.activity != null && !key(ToastManager.this.activity).equals(key(act))) {
                    hideCurrent(ToastManager.this.activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed activity becomes the window owner and the queue is restarted on it.
                ToastManager.this.activity = activity;
                scheduleShow();
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the tracked activity is cleared, so the manager stops holding a reference
                // to a destroyed activity.
                if (ToastManager.this.activity == activity) {
                    hideCurrent(activity);
                    ToastManager.this.activity = null;
                }
            }
        });
    }

    /**
     * 当前activity定时toast
     */
    public void showLongRes(int resId) {
        showLong(ResourceStrings.getString(resId));
    }

    /**
     * 当前activity定时toast
     */
    public void showLong(String text) {
        // Queued in-activity toast shown for 2000 ms; 0 is the duration value given to ToastView.
        enqueue(text, 2 * 1000, 0);
    }

    /**
     * 全局toast
     */
    public void showShortRes(int resId) {
        showShort(ResourceStrings.getString(resId));
    }

    /**
     * 全局toast
     */
    public void showShort(String message) {
        // Bypasses the queue and shows a system toast with LENGTH_SHORT.
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * 使用自定义 ToastView 显示全局 Toast，API 25 上包装其内部 Handler
     */
    public void showToast(String message, int duration) {
        // The application context keeps this toast independent of any activity window; the text is
        // empty because the view is replaced below.
        final Toast toast = Toast.makeText(AppStarter.instance().getApplication(), "", duration);
        ToastView toastView = new ToastView(AppStarter.instance().getApplication());
        // Concatenating with "" turns a null message into the text "null" rather than passing
        // null.
        toastView.showWithIcon("" +message, 0);
        toast.setView(toastView);
        if (Build.VERSION.SDK_INT == 25) {
            hookToast(toast);
        }
        try {
            // A failure setting gravity is only printed; the toast is still shown.
            toast.setGravity(Gravity.CENTER, 0, 0);  //居中显示
        }catch (Exception e){
            e.printStackTrace();
        }
        toast.show();
    }

}
