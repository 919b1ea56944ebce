package app.lifecycle;

/**
 * Lifecycle callbacks that are forwarded to registered listeners.
 */
public interface LifecycleListener {
    /** Called when the owner is destroyed. */
    void onDestroy();

    /** Called when the owner is started. */
    void onStart();

    /** Called when the owner is stopped. */
    void onStop();
}
