/*
 * Wraps the layout_guide_step1 layout, exposing only its ConstraintLayout root and no child views.
 * Both inflate overloads end in bind, which checks for null and casts the root.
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

public final class LayoutGuideStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutGuideStep1Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the new root rather than parent because attachToRoot is false. With
    // attachToParent true the root is added by hand on the next line, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_guide_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideStep1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new LayoutGuideStep1Binding((ConstraintLayout) rootView);
  }
}
