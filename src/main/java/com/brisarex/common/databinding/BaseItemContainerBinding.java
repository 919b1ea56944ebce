/*
 * Binds the base_item_container layout, which has no child views to look up, so the binding holds
 * only its LinearLayout root; BaseRAdapter inflates the same layout for its header and footer
 * rows.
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

public final class BaseItemContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BaseItemContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemContainerBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null rootView is the only case checked here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a LinearLayout, as BaseRAdapter also assumes when it places header and
    // footer views inside it.
    return new BaseItemContainerBinding((LinearLayout) rootView);
  }
}
