package app.floatwindow.base;

/**
 * Events of a FloatManager window.
 */
public interface FloatListener {
    void onShow();

    void onDismiss();

    void onPositionChanged(int x, int y);

    void onAnimationStart();

    void onAnimationEnd();
}
