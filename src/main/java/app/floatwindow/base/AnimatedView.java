package app.floatwindow.base;

/**
 * A floating window that can be shown and dismissed, as FloatManager hands it out by tag.
 */
public abstract class AnimatedView {
    public abstract void show();

    public abstract void dismiss();

    public abstract boolean isShowing();
}
