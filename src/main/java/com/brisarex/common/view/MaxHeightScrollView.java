/*
 * A ScrollView whose height is capped by the maxSvHeight attribute or by setMaxHeight in pixels.
 * While the cap is positive, onMeasure swaps the parent's height spec for an AT_MOST spec of that
 * size, so the view wraps its content up to the cap.
 */
package com.brisarex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisarex.common.R;

public class MaxHeightScrollView extends ScrollView
{

	private int mMaxHeight;

	public MaxHeightScrollView(@NonNull Context context)
	{
		// No attributes are read here, so the cap stays 0 and is off.
		super(context);
	}

	public MaxHeightScrollView(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		initialize(context, attrs);
	}

	public MaxHeightScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initialize(context, attrs);
	}

	private void initialize(Context context, AttributeSet attrs)
	{
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.base_MaxHeightScrollView);

		// Missing attributes keep 0. match_parent and wrap_content give negative constants, which
		// leave the cap off.
		mMaxHeight = typedArray.getLayoutDimension(R.styleable.base_MaxHeightScrollView_maxSvHeight, mMaxHeight);
		typedArray.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		heightMeasureSpec = (mMaxHeight > 0) ? MeasureSpec.makeMeasureSpec(mMaxHeight,
				MeasureSpec.AT_MOST) : heightMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


	/**
	 * Sets the maximum height using pixel value
	 */
	public void setMaxHeight(int maxHeightPixels)
	{
		// No relayout is requested here, so the cap takes effect at the next measure pass.
		mMaxHeight = maxHeightPixels;
	}
}
