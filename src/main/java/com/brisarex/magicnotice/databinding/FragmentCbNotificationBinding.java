/*
 * Wraps fragment_cb_notification with only its ConstraintLayout root. No child ids are looked up,
 * so bind can fail only on a null or wrongly typed root, never on a missing child.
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

public final class FragmentCbNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCbNotificationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps parent's layout params; addView then attaches only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cb_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCbNotificationBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is rejected here with a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentCbNotificationBinding((ConstraintLayout) rootView);
  }
}
