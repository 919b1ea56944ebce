/*
 * Wraps the root LinearLayout of the view_config_test_tip layout and exposes nothing else. inflate
 * builds it from the resource, and bind only null-checks and casts the root.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisarex.magicnotice.R;

public final class ViewConfigTestTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewConfigTestTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigTestTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigTestTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs parent non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_config_test_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigTestTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child ids are checked, so this cast is the only layout check: a root that isn't a
    // LinearLayout throws ClassCastException here.
    return new ViewConfigTestTipBinding((LinearLayout) rootView);
  }
}
