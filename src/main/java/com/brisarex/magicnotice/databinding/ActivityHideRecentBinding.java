/*
 * Binds the hide-recent layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root.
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

public final class ActivityHideRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityHideRecentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHideRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHideRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_hide_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHideRecentBinding bind(@NonNull View rootView) {
    // This null check is the only validation: no child lookups happen, so any ConstraintLayout is
    // accepted and any other view type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityHideRecentBinding((ConstraintLayout) rootView);
  }
}
