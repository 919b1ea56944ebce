/*
 * Gives a FloatListener whose show, dismiss, position and animation callbacks all do nothing, for
 * callers that need no notifications.
 */
package app.floatwindow;

import app.floatwindow.base.FloatListener;

public class EmptyFloatListener implements FloatListener {
    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onPositionChanged(int x, int y) {
    }

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
    }
}
