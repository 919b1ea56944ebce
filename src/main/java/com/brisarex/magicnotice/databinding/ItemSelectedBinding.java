/*
 * Binds the item_selected layout, whose ConstraintLayout root holds an AppCompatCheckBox and a
 * TextView, to typed fields. Both inflate overloads feed the new view tree to bind. bind looks up
 * the check box first and then the text view, returning a binding only when both exist and
 * otherwise throwing a NullPointerException with the first missing id.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ItemSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox itemSelectedCv;

  @NonNull
  public final TextView itemSelectedTvName;

  private ItemSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox itemSelectedCv, @NonNull TextView itemSelectedTvName) {
    this.rootView = rootView;
    this.itemSelectedCv = itemSelectedCv;
    this.itemSelectedTvName = itemSelectedTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root rather than parent, which is the view
    // bind must receive; parent still provides layout params.
    View root = inflater.inflate(R.layout.item_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so if item_selected_cv is found but
    // item_selected_tv_name is not, the break leaves id at R.id.item_selected_tv_name and the
    // message names that view.
    int id;
    missingId: {
      id = R.id.item_selected_cv;
      // The type comes from the assignment, so a view with this id that is not an
      // AppCompatCheckBox throws ClassCastException here rather than reaching the missing-view
      // error.
      AppCompatCheckBox itemSelectedCv = ViewBindings.findChildViewById(rootView, R.id.item_selected_cv);
      if (itemSelectedCv == null) {
        break missingId;
      }

      id = R.id.item_selected_tv_name;
      TextView itemSelectedTvName = ViewBindings.findChildViewById(rootView, R.id.item_selected_tv_name);
      if (itemSelectedTvName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout.
      return new ItemSelectedBinding((ConstraintLayout) rootView, itemSelectedCv,
          itemSelectedTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
