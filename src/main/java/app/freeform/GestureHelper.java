/*
 * Turns touch events into single-tap and double-tap callbacks on a TapListener. The caller must
 * pass its MotionEvents to getDetector().onTouchEvent(), because the detector sees nothing
 * otherwise. Long press is turned off.
 */
package app.freeform;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

public class GestureHelper {

    private GestureDetectorCompat detector;
    private TapListener listener;

    public GestureDetectorCompat getDetector() {
        return detector;
    }

    public GestureHelper(Context context, TapListener listener) {
        detector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener());
        this.listener = listener;
        detector.setIsLongpressEnabled(false);
        detector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout passes with no second tap, so a double
                // tap never also reports a single tap.
                if (GestureHelper.this.listener != null) {
                    GestureHelper.this.listener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (GestureHelper.this.listener != null) {
                    GestureHelper.this.listener.onDoubleTap2();
                }
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                // Returning false leaves the individual events of the second tap unhandled here;
                // onDoubleTap alone reports the gesture.
                return false;
            }
        });
    }

    public interface TapListener {

        void onSingleTap();

        void onDoubleTap2();
    }
}
