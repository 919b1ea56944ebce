package app.lifecycle;

/**
 * An implementation that ignores all lifecycle events.
 */
class NoOpLifecycleListener implements LifecycleMonitor {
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
