package com.brisarex.magicnotice.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A quick tap is turned into a click. Longer presses are left to the text view's own long-press
 * handling.
 */
public class ClickAndCopyTextView extends AppCompatTextView {

    public ClickAndCopyTextView(Context context) {
        super(context);
    }

    public ClickAndCopyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickAndCopyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private long mLastActionDownTime = -1L;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastActionDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                long time = System.currentTimeMillis() - mLastActionDownTime;
                // Wall-clock time from the last ACTION_DOWN. A release within the long-press
                // timeout counts as a click. Super then gets it as a cancel, so it resets the press
                // without clicking a second time.
                if (time <= ViewConfiguration.getLongPressTimeout()) {
                    performClick();
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    boolean handled = super.onTouchEvent(event);
                    event.setAction(MotionEvent.ACTION_UP);
                    return handled;
                }
            default:
                break;

        }
        return super.onTouchEvent(event);
    }

}
