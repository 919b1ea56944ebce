/*
 * Keeps draggable floating windows in one static map keyed by tag. A Builder fills a FloatConfig,
 * and build() dismisses any window already under that tag before storing a new FloatDragController
 * made from the config. Callers then fetch the window with get(tag) and show it, since build()
 * does not show it. dismiss(tag) takes the entry out of the map before dismissing, so the tag is
 * free for the next build.
 */
package app.floatwindow.manager;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.floatwindow.FloatDragController;
import app.floatwindow.base.AnimatedView;
import app.floatwindow.base.FloatListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the draggable float windows by tag. A window is built with builder() and then shown with
 * get(tag).show().
 */
public class FloatManager {
    /**
     * One window per tag. Because this is a plain HashMap, get(tag) returns null for a tag that
     * was never built or has already been dismissed.
     */
    private static final Map<String, AnimatedView> windows = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    public static AnimatedView get(String tag) {
        return windows.get(tag);
    }

    /**
     * Dismisses the window and forgets its tag, so the next builder with this tag makes a new one.
     */
    public static void dismiss(String tag) {
        // The entry is removed before dismiss() runs. A second call for the same tag, or a call
        // with an unknown tag, therefore finds nothing and does nothing.
        AnimatedView view = windows.remove(tag);
        if (view != null) {
            view.dismiss();
        }
    }

    /**
     * Settings holder handed to the window. Fields left unset keep the defaults below, and x and y
     * start at 0.
     */
    public static class FloatConfig {
        public Context context;
        public int mode;
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int gravity = Gravity.START | Gravity.TOP;
        public int x;
        public int y;
        public int edgeMarginRight;
        public int edgeLeftX;
        public View view;
        public FloatListener listener;
        public TimeInterpolator interpolator;
        public long duration = 300;
    }

    public static class Builder {
        private final FloatConfig config = new FloatConfig();
        /**
         * Builders that never call setTag all share this tag, so each of their build() calls
         * replaces the previous window.
         */
        private String tag = "default";

        public Builder setX(int x) {
            config.x = x;
            return this;
        }

        public Builder setY(int y) {
            config.y = y;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setMode(int mode) {
            config.mode = mode;
            return this;
        }

        public Builder setWidth(int width) {
            config.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            config.height = height;
            return this;
        }

        public Builder setView(View view) {
            config.view = view;
            // The context is read from the view, so view must not be null. A builder that never
            // calls setView leaves context null.
            config.context = view.getContext();
            return this;
        }

        public Builder setListener(FloatListener listener) {
            config.listener = listener;
            return this;
        }

        /**
         * A window already registered under the tag is dismissed and replaced.
         */
        public void build() {
            // Dismissing first takes the old window off screen, rather than only dropping it from
            // the map, before the new one takes the tag.
            dismiss(tag);
            windows.put(tag, new FloatDragController(config));
        }
    }
}
