package app.floatwindow.base;

import android.view.View;

/**
 * A view placed in its own window, with the position, size and touch mode that callers set.
 */
public abstract class FloatWindowBase {
    public abstract void show();

    public abstract void dismiss();

    public abstract int getOffsetX();

    public abstract int getOffsetY();

    public abstract void setGravityAndPosition(int gravity, int x, int y);

    public abstract void setTouchable(int touchable);

    public abstract void setSize(int width, int height);

    public abstract void setView(View view);

    public abstract void updateOffsetX(int x);

    public abstract void updateOffsetXY(int x, int y);
}
