/*
 * Binds color_edit, a layout whose root is itself an EditText; the binding holds nothing but that
 * root. bind makes no id lookups, so it fails only on null or on a root of another type.
 */
package com.brisarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisarex.common.R;

public final class ColorEditBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private ColorEditBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent gives the EditText its layout params, and attaching waits for the explicit
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.color_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorEditBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check is what stops a null from a Java
    // caller.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EditText throws ClassCastException.
    return new ColorEditBinding((EditText) rootView);
  }
}
