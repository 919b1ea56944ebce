/*
 * Binds color_selector, a LinearLayout root containing one ImageView exposed as imagePreview.
 * inflate builds the tree and passes it to bind. bind searches under the root for image_preview
 * and either builds the binding or throws a NullPointerException with that id's resource name.
 */
package com.brisarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.R;

public final class ColorSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePreview;

  private ColorSelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePreview) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the layout params. The view is added
    // only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.color_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorSelectorBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_preview;
      // The assignment casts the generic result, so an image_preview view that is not an ImageView
      // throws ClassCastException rather than the missing-view error.
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ColorSelectorBinding((LinearLayout) rootView, imagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With one lookup, id here is image_preview, so the message ends in id/image_preview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
