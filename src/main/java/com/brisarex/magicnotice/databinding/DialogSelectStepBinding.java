/*
 * Gives typed access to the dialog_select_step layout: a ConstraintLayout root holding a
 * StepSeekBar with id barrage_step_font_size and a View with id v_line. Inflation funnels into
 * bind, which finds both or throws naming the one that is missing.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.StepSeekBar;

public final class DialogSelectStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepSeekBar barrageStepFontSize;

  @NonNull
  public final View vLine;

  private DialogSelectStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull StepSeekBar barrageStepFontSize, @NonNull View vLine) {
    this.rootView = rootView;
    this.barrageStepFontSize = barrageStepFontSize;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attach is always false here. addView then
    // does the attaching and fails with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.dialog_select_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectStepBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception reports barrage_step_font_size when it is absent,
    // even if v_line is also missing.
    int id;
    missingId: {
      id = R.id.barrage_step_font_size;
      StepSeekBar barrageStepFontSize = ViewBindings.findChildViewById(rootView, id);
      if (barrageStepFontSize == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogSelectStepBinding((ConstraintLayout) rootView, barrageStepFontSize, vLine);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
