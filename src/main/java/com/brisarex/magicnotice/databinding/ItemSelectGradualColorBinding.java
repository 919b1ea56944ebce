/*
 * Binds the item_select_gradual_color layout, with a ConstraintLayout root, to a GradualColorView
 * and a TextView. The inflate overloads create the tree and call bind. bind looks the two children
 * up in turn and either builds the binding or throws a NullPointerException naming the first
 * absent id.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.GradualColorView;

public final class ItemSelectGradualColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradualColorView gradualColorView;

  @NonNull
  public final TextView tvColorSelect;

  private ItemSelectGradualColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradualColorView gradualColorView, @NonNull TextView tvColorSelect) {
    this.rootView = rootView;
    this.gradualColorView = gradualColorView;
    this.tvColorSelect = tvColorSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectGradualColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectGradualColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_gradual_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectGradualColorBinding bind(@NonNull View rootView) {
    // Updated before each lookup. If gradual_color_view is found but tv_color_select is not, id is
    // R.id.tv_color_select when the break runs, so the message names tv_color_select.
    int id;
    missingId: {
      id = R.id.gradual_color_view;
      // The result type is taken from the assignment. A view with this id that is not a
      // GradualColorView fails here with ClassCastException instead of the missing-view error.
      GradualColorView gradualColorView = ViewBindings.findChildViewById(rootView, R.id.gradual_color_view);
      if (gradualColorView == null) {
        break missingId;
      }

      id = R.id.tv_color_select;
      TextView tvColorSelect = ViewBindings.findChildViewById(rootView, R.id.tv_color_select);
      if (tvColorSelect == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemSelectGradualColorBinding((ConstraintLayout) rootView, gradualColorView,
          tvColorSelect);
    }
    // getResourceName turns the saved numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
