/*
 * Wraps the popup_select_anim layout, a FrameLayout root with one required FrameLayout child. The
 * inflate overloads create the layout and pass it to bind, which looks that child up and throws
 * with its id's resource name if it is absent.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class PopupSelectAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAnim;

  private PopupSelectAnimBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAnim) {
    this.rootView = rootView;
    this.flAnim = flAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. With attachToParent true the root
    // is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_select_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectAnimBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block. The id is looked up directly and looked up
    // again by name for the error message.
    FrameLayout flAnim = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_anim);
    if (flAnim == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.fl_anim)));
    }

    return new PopupSelectAnimBinding((FrameLayout) rootView, flAnim);
  }
}
