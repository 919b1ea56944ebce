/*
 * Wraps the item_time_record layout, whose ConstraintLayout root is the only view it exposes. With
 * no child fields, bind just checks and casts the root.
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

public final class ItemTimeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemTimeRecordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. addView attaches it
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_time_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeRecordBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only case reported with a
    // NullPointerException, naming the rootView parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new ItemTimeRecordBinding((ConstraintLayout) rootView);
  }
}
