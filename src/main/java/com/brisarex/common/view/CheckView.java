/*
 * An image view whose background shows one of two mipmaps, depending on a checked flag. setChecked
 * changes the flag and background without calling the listener. Only the click handler installed
 * by toggleClick(true) flips the state and reports it.
 */
package com.brisarex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.brisarex.common.R;

/**
 * description：选中与不选中状态
 */
public class CheckView extends AppCompatImageView
{
	private int checkedImageId = R.mipmap.ic_check_yes;
	private int unCheckedImageId = R.mipmap.ic_check_no;
	private boolean checked = false;
	private OnCheckListener onCheckListener;

	public CheckView(Context context)
	{
		super(context);
		init();
	}

	public CheckView(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public CheckView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init()
	{
		// Setting the state here gives the view its unchecked background from the start.
		setChecked(false);
	}

	public boolean isChecked()
	{
		return checked;
	}

	public void setChecked(boolean b)
	{
		checked = b;
		setBackgroundResource(checked ? checkedImageId : unCheckedImageId);
	}

	public void setOnCheckListener(OnCheckListener onCheckListener)
	{
		this.onCheckListener = onCheckListener;
	}

	public interface OnCheckListener
	{
		void onCheck(boolean checked);
	}

	/**
	 * Passing false only clears the check listener. A click listener installed earlier stays, so
	 * clicks keep toggling the state without notifying anyone.
	 */
	public void toggleClick(boolean b)
	{
		if (b)
		{
			setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					//点击改变checked
					setChecked(!checked);
					if (onCheckListener != null)
					{
						// The listener receives the state after the flip.
						onCheckListener.onCheck(checked);
					}
				}
			});
		}
		else
			setOnCheckListener(null);
	}
}
