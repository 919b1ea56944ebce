/*
 * Wraps the popup_select_step layout, a FrameLayout root with one StepSeekBar child under id
 * step_seek_bar. The inflate overloads create the layout and pass it to bind. bind fails with the
 * id's resource name if the bar is missing and otherwise returns the binding.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.StepSeekBar;

public final class PopupSelectStepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StepSeekBar stepSeekBar;

  private PopupSelectStepBinding(@NonNull FrameLayout rootView,
      @NonNull StepSeekBar stepSeekBar) {
    this.rootView = rootView;
    this.stepSeekBar = stepSeekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, not parent. The attach step below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_select_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectStepBinding bind(@NonNull View rootView) {
    StepSeekBar stepSeekBar = (StepSeekBar) ViewBindings.findChildViewById(rootView, R.id.step_seek_bar);
    if (stepSeekBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.step_seek_bar)));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException, even though the
    // child has already been found.
    return new PopupSelectStepBinding((FrameLayout) rootView, stepSeekBar);
  }
}
