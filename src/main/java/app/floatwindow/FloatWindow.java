/*
 * Keeps one WindowManager layout for a floating view and adds, moves and removes that view through
 * the system window manager. Setters fill in the layout before show. Show picks a window type by
 * SDK level and adds the view, and only a successful add enables the offset update methods. The
 * offset fields mirror the layout's x and y, so callers can read the current position.
 */
package app.floatwindow;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import app.floatwindow.base.FloatWindowBase;

public class FloatWindow extends FloatWindowBase {
    private View view;
    private int offsetX;
    private int offsetY;
    private final WindowManager windowManager;
    private final LayoutParams layoutParams;
    /**
     * Set only after addView succeeds and cleared by dismiss; update calls are ignored while it is
     * false.
     */
    private boolean shown = false;

    public FloatWindow(Context context) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.layoutParams = new LayoutParams();
        this.layoutParams.format = 1;
        this.layoutParams.windowAnimations = 0;
    }

    public void setAnimations(int animation) {
        layoutParams.windowAnimations = animation;
    }

    @Override
    public void dismiss() {
        shown = false;
        // Removal failures, such as for a view that was never added, are logged rather than
        // thrown.
        try {
            windowManager.removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getOffsetX() {
        return offsetX;
    }

    @Override
    public int getOffsetY() {
        return offsetY;
    }

    @Override
    public void show() {
        int type;
        // The window type depends on the SDK level: one value from 26 up, another at 25, and a
        // third below that.
        if (Build.VERSION.SDK_INT >= 26) {
            type = 2038;
        } else if (Build.VERSION.SDK_INT >= 25) {
            type = 2002;
        } else {
            type = 2005;
        }
        layoutParams.type = type;
        // Cleared before the add, so a failed addView leaves later offset updates disabled.
        shown = false;
        try {
            windowManager.addView(view, layoutParams);
            shown = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setGravityAndPosition(int gravity, int x, int y) {
        layoutParams.gravity = gravity;
        this.offsetX = x;
        layoutParams.x = x;
        this.offsetY = y;
        layoutParams.y = y;
    }

    @Override
    public void setTouchable(int touchable) {
        // Only a value of 1 selects the first flag set; every other value gets the second.
        if (touchable == 1) {
            layoutParams.flags = 16778040;
        } else {
            // 0x328
            layoutParams.flags = 808;
        }
    }

    @Override
    public void setSize(int width, int height) {
        layoutParams.width = width;
        layoutParams.height = height;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void updateOffsetX(int x) {
        if (!shown) {
            return;
        }

        try {
            LayoutParams layoutParams = this.layoutParams;
            // The field and layout are updated before the window manager call, so if that call
            // throws, getOffsetX still reports the new value.
            this.offsetX = x;
            layoutParams.x = x;
            windowManager.updateViewLayout(view, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateOffsetY(int y) {
        if (!shown) {
            return;
        }

        try {
            LayoutParams layoutParams = this.layoutParams;
            this.offsetY = y;
            layoutParams.y = y;
            windowManager.updateViewLayout(view, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void updateOffsetXY(int x, int y) {
        if (!shown) {
            return;
        }

        try {
            LayoutParams layoutParams = this.layoutParams;
            this.offsetX = x;
            layoutParams.x = x;
            this.offsetY = y;
            layoutParams.y = y;
            windowManager.updateViewLayout(view, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a touchable window, centred on the screen, holding the given view.
     */
    public static class Builder {
        private View contentView;

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public FloatWindow build() {
            // setContentView must be called first, since the context comes from the content view.
            FloatWindow window = new FloatWindow(contentView.getContext());
            window.setTouchable(0);
            window.setGravityAndPosition(Gravity.CENTER, 0, 0);
            window.setView(contentView);
            return window;
        }
    }
}
