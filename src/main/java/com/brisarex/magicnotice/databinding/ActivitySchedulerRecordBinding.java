/*
 * Binds the activity_scheduler_record layout, keeping only its ConstraintLayout root because the
 * binding exposes no child views. Callers get an instance either from inflate, which builds the
 * layout and passes it to bind, or by calling bind on a view already inflated from this layout.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisarex.magicnotice.R;

public final class ActivitySchedulerRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySchedulerRecordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulerRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_scheduler_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulerRecordBinding bind(@NonNull View rootView) {
    // If the root is not a ConstraintLayout, the cast below throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySchedulerRecordBinding((ConstraintLayout) rootView);
  }
}
