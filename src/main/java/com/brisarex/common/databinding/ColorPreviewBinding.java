/*
 * Binds color_preview, whose LinearLayout root is the only view the binding exposes. Neither
 * inflate overload nor bind looks up child ids. A failure can come only from a null root, a root
 * of the wrong type, or attaching to a null parent.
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

public final class ColorPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ColorPreviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; the view is added to it only by the addView call that
    // follows, when attachToParent is true.
    View root = inflater.inflate(R.layout.color_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPreviewBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at runtime, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires a LinearLayout root or throws ClassCastException.
    return new ColorPreviewBinding((LinearLayout) rootView);
  }
}
