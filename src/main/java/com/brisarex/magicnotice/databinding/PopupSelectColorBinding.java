/*
 * Wraps the popup_select_color layout, a FrameLayout root holding one SelectColorView with id
 * select_color. Creating through either inflate overload ends in bind. bind finds that view,
 * throws a NullPointerException naming the id when it is absent, and otherwise returns a binding
 * with both fields set.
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
import com.brisarex.magicnotice.ui.view.SelectColorView;

public final class PopupSelectColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectColorView selectColor;

  private PopupSelectColorBinding(@NonNull FrameLayout rootView,
      @NonNull SelectColorView selectColor) {
    this.rootView = rootView;
    this.selectColor = selectColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. parent is dereferenced
    // only by addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectColorBinding bind(@NonNull View rootView) {
    // The lookup is cast to SelectColorView, so a view of another class under this id throws
    // ClassCastException instead of the missing-view error.
    SelectColorView selectColor = (SelectColorView) ViewBindings.findChildViewById(rootView, R.id.select_color);
    if (selectColor == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.select_color)));
    }

    return new PopupSelectColorBinding((FrameLayout) rootView, selectColor);
  }
}
