/*
 * A text view that, with measure type 1, measures against a very wide AT_MOST width instead of the
 * parent's, so single-line text can report a width larger than its container. BarrageView sets
 * type 1 and compares this width with its content area to decide whether to scroll.
 */
package com.brisarex.magicnotice.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class BarrageTextView extends AppCompatTextView {
    /**
     * 0 keeps normal measuring, and any value other than 1 behaves like 0.
     */
    private int measureType = 0;

    public BarrageTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BarrageTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 (536870911) fits the 30 bits a MeasureSpec keeps for its size.
        if (measureType == 1) {
            // Measure with an almost unbounded width so the text stays on one line
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST), heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Takes effect on the next measure pass, because no layout is requested here.
     */
    public void setMeasureType(int measureType) {
        this.measureType = measureType;
    }
}
