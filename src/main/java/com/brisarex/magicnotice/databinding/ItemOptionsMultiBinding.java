/*
 * Pairs a checkbox with a name TextView inside a ConstraintLayout root. inflate builds
 * R.layout.item_options_multi and defers to bind, which looks up options_selected_cv and then
 * options_selected_tv_name. The binding exists only if both are found; otherwise bind throws
 * NullPointerException naming the first missing ID.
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

public final class ItemOptionsMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as AppCompatCheckBox, so the view found under options_selected_cv must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox optionsSelectedCv;

  @NonNull
  public final TextView optionsSelectedTvName;

  private ItemOptionsMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox optionsSelectedCv, @NonNull TextView optionsSelectedTvName) {
    this.rootView = rootView;
    this.optionsSelectedCv = optionsSelectedCv;
    this.optionsSelectedTvName = optionsSelectedTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionsMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorter form inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_options_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsMultiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.options_selected_cv;
      AppCompatCheckBox optionsSelectedCv = ViewBindings.findChildViewById(rootView, id);
      if (optionsSelectedCv == null) {
        break missingId;
      }

      id = R.id.options_selected_tv_name;
      TextView optionsSelectedTvName = ViewBindings.findChildViewById(rootView, id);
      if (optionsSelectedTvName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast of rootView throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemOptionsMultiBinding((ConstraintLayout) rootView, optionsSelectedCv,
          optionsSelectedTvName);
    }
    // When only the name view is missing, id holds options_selected_tv_name here, because it was
    // reassigned after the checkbox lookup passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
