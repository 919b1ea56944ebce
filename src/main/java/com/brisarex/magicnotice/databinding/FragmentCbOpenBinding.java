/*
 * Wraps fragment_cb_open and exposes only its ConstraintLayout root. Both inflate methods build
 * the tree and bind wraps it without looking up any child view.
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

public final class FragmentCbOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCbOpenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets parent supply layout params without attaching; addView below attaches only when
    // asked and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_cb_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCbOpenBinding bind(@NonNull View rootView) {
    // This rejects a null root with a named exception because @NonNull is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCbOpenBinding((ConstraintLayout) rootView);
  }
}
