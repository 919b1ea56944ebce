/*
 * A FrameLayout that shows a toast message by inflating one of two item layouts into itself,
 * centred with a 5 dp margin: one with an icon and text, one with text only. Each show call clears
 * the previous child first. It keeps the text view so setText can change the message later.
 * setText does nothing until a layout has been inflated.
 */
package com.brisarex.common.toast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisarex.common.R;

/**
 * description：图文提示
 */
public class ToastView extends FrameLayout
{
	private TextView messageView;

	public ToastView(@NonNull Context context)
	{
		super(context);
		init();
	}

	public ToastView(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public ToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init()
	{

	}

	private View inflateLayout(int layoutId)
	{
		// Clearing the views keeps at most one inflated layout as a child.
		this.removeAllViews();
		LayoutInflater mInflater = LayoutInflater.from(getContext());
		// The layout is inflated without a parent. Its layout params come from the addView call
		// below.
		View layout = mInflater.inflate(layoutId, null);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int _5dp = (int) dpToPx(5f);
		params.setMargins(_5dp, _5dp, _5dp, _5dp);
		params.gravity = Gravity.CENTER;
		this.addView(layout, params);
		return layout;
	}

	public float dpToPx(float dpValue)
	{
		float scale = getResources().getDisplayMetrics().density;
		// The value is rounded to the nearest pixel. For example, 5 dp at density 2.75 gives 13.75
		// + 0.5 = 14.25, which becomes 14.
		return (int) (dpValue * scale + 0.5f);
	}

	public void showWithIcon(String tvString, int resourceId)
	{
		// A resource id of zero or less counts as no icon and falls back to the text-only layout.
		if (resourceId > 0)
		{
			View layout = inflateLayout(R.layout.base_item_toast_msg_icon);
			ImageView iv = layout.findViewById(R.id.item_toast_iv_icon);
			iv.setBackgroundResource(resourceId);
			messageView = layout.findViewById(R.id.item_toast_tv_text);
			messageView.setText(tvString);
		}
		else
		{
			setData(tvString);
		}
	}

	public void setData(String tvString)
	{
		View layout = inflateLayout(R.layout.base_item_toast_msg);
		messageView = layout.findViewById(R.id.item_toast_tv_text);
		messageView.setText(tvString);

	}

	public void setText(String text)
	{
		if (messageView != null)
			messageView.setText("" + text);
	}
}
