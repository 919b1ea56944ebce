/*
 * Hosts custom views in TestHostActivity's root and drives the main looper by hand. A quick tap on
 * ClickAndCopyTextView must give exactly one click. SelectColorView must draw when its colour list
 * arrives after it has been laid out.
 */
package com.brisarex.magicnotice.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.brisarex.common.TestHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The notification text's tap and the colour row's swatches.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void quickTapClicksOnce() {
        TestHostActivity activity = Robolectric.buildActivity(TestHostActivity.class).setup().get();
        ClickAndCopyTextView view = new ClickAndCopyTextView(activity);
        view.setText("Code 1234");
        activity.root.addView(view);
        idle();
        int[] clicks = {0};
        view.setOnClickListener(v -> clicks[0]++);
        long t = SystemClock.uptimeMillis();
        // Down and up come 50 ms apart at the same point, well under the long-press delay, so they
        // form a plain tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // The click can be posted rather than run inside the up event, so the looper is idled
        // before counting.
        idle();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void colorListSetAfterLayoutIsMeasuredBeforeItIsDrawn() {
        TestHostActivity activity = Robolectric.buildActivity(TestHostActivity.class).setup().get();
        SelectColorView view = new SelectColorView(activity);
        // Fixed height of 100 with wrap-content width.
        activity.root.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 100));
        idle();
        view.setColorList(new ArrayList<>(Arrays.asList("#FF0000", "#00FF00")));
        idle();
        // No assertion: the test passes if drawing after the late list update throws nothing.
        view.draw(new Canvas(Bitmap.createBitmap(1000, 200, Bitmap.Config.ARGB_8888)));
    }
}
