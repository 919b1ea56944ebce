/*
 * Holds only the root FrameLayout of the view_barrage_window layout. inflate creates it from the
 * resource and bind wraps it. No child views are looked up, so no missing-id error is possible.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisarex.magicnotice.R;

public final class ViewBarrageWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewBarrageWindowBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBarrageWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBarrageWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens via addView when attachToParent is set.
    View root = inflater.inflate(R.layout.view_barrage_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBarrageWindowBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation before the FrameLayout
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBarrageWindowBinding((FrameLayout) rootView);
  }
}
