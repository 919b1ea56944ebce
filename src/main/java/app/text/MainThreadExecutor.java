/*
 * Lazily created singleton that posts runnables to a Handler bound to the main looper, so they run
 * on the main thread whatever thread posts them.
 */
package app.text;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor {
    private static MainThreadExecutor instance;
    private Handler handler;

    private MainThreadExecutor() {

    }

    public static MainThreadExecutor getInstance() {
        if (instance == null) {
            // The Holder class is initialized on first access, and JVM class initialization
            // creates INSTANCE exactly once.
            instance = Holder.INSTANCE;
        }
        return instance;
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public void post2(Runnable runnable) {

        getHandler().post(runnable);
    }

    public void postDelayed2(Runnable runnable, long timeOut) {
        // timeOut is a delay in milliseconds before the runnable runs on the main thread.
        getHandler().postDelayed(runnable, timeOut);
    }

    private static class Holder {
        static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
    }
}
