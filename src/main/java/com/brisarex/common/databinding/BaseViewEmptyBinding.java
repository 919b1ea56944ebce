/*
 * Binds base_view_empty, and the binding carries only its LinearLayout root with no child views
 * exposed. bind does no id lookups, so it can fail only on a null argument or a root of another
 * type.
 */
package com.brisarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisarex.common.R;

public final class BaseViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BaseViewEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewEmptyBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a Java caller passing null gets this
    // NullPointerException labelled rootView at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new BaseViewEmptyBinding((LinearLayout) rootView);
  }
}
