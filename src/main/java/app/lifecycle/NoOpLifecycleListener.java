package app.lifecycle;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * An implementation that ignores all lifecycle events.
 */
class NoOpLifecycleListener implements ConnectivityMonitor {
  /**
   * All three callbacks return immediately and have no effect, whatever order they are called in.
   */
  @Override
  public void onStart() {
    // do nothing
  }

  @Override
  public void onStop() {
    // do nothing
  }

  @Override
  public void onDestroy() {
    // do nothing
  }
}
