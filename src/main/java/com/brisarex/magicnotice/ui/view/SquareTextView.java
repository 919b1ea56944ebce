/*
 * Measures a TextView as a square when neither dimension is fixed, and falls back to the normal
 * TextView measure when either spec is EXACTLY.
 */
package com.brisarex.magicnotice.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView extends AppCompatTextView {
    public SquareTextView(@NonNull Context context) {
        super(context);
    }

    public SquareTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // An EXACTLY spec on either side wins, so a fixed width with a wrap_content height is
        // measured as a normal TextView that may not be square.
        if (widthSpecMode == MeasureSpec.EXACTLY || heightSpecMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The side is taken from the width spec's size, capped by an AT_MOST height.
            int size = widthSpecSize;
            // With width and height both AT_MOST at 300 and 200, the side is 200; with an
            // UNSPECIFIED height the width's 300 is used.
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                size = Math.min(widthSpecSize, heightSpecSize);
            }

            int widthMeasureSpec1 = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
            setMeasuredDimension(widthMeasureSpec1, widthMeasureSpec1);
        }
    }
}
