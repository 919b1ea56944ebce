/*
 * A RecyclerView whose height can be capped, either by the maxRvHeight layout attribute or by
 * setMaxHeight in pixels. While the cap is positive, onMeasure replaces the parent's height spec
 * with an AT_MOST spec of the cap, so the list wraps its content up to that height. A zero or
 * negative cap leaves measuring unchanged.
 */
package com.brisarex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarex.common.R;

public class MaxHeightRecyclerView extends RecyclerView
{
    private int mMaxHeight;

    public MaxHeightRecyclerView(@NonNull Context context)
    {
        // No attributes are read here, so the cap stays 0 and is off until setMaxHeight is called.
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs)
    {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.base_MaxHeightRecyclerView);

        // A dimension is returned in pixels, and an absent attribute keeps the current value of 0.
        // match_parent and wrap_content come back as negative constants, which leave the cap off.
        mMaxHeight = typedArray.getLayoutDimension(R.styleable.base_MaxHeightRecyclerView_maxRvHeight, mMaxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The cap replaces the parent's spec even when that spec is EXACTLY. For example, an exact
        // 800 px with a 500 px cap measures at most 500 px.
        heightMeasureSpec = (mMaxHeight > 0) ? MeasureSpec.makeMeasureSpec(mMaxHeight,
                MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Sets the maximum height using pixel value
     */
    public void setMaxHeight(int maxHeightPixels)
    {
        // No layout is requested here, so the new cap applies from the next measure pass.
        mMaxHeight = maxHeightPixels;
    }

}
