/*
 * Holds a checkbox and a name TextView from a ConstraintLayout-rooted layout. Instances come only
 * from bind, which callers reach directly or through the inflate overloads for
 * R.layout.item_headset_selected. bind resolves selected_cv before selected_tv_name and throws on
 * the first one that is absent.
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

public final class ItemHeadsetSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is public and final and is set once by the constructor, so callers read the
   * checkbox directly instead of searching for it again.
   */
  @NonNull
  public final AppCompatCheckBox selectedCv;

  @NonNull
  public final TextView selectedTvName;

  private ItemHeadsetSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox selectedCv, @NonNull TextView selectedTvName) {
    this.rootView = rootView;
    this.selectedCv = selectedCv;
    this.selectedTvName = selectedTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadsetSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadsetSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_headset_selected, parent, false);
    // If attachToParent is true and parent is null, this line throws NullPointerException, because
    // addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadsetSelectedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.selected_cv;
      // The lookup is generic, so a view with this ID that is not an AppCompatCheckBox causes a
      // ClassCastException on assignment rather than a null.
      AppCompatCheckBox selectedCv = ViewBindings.findChildViewById(rootView, id);
      if (selectedCv == null) {
        break missingId;
      }

      id = R.id.selected_tv_name;
      TextView selectedTvName = ViewBindings.findChildViewById(rootView, id);
      if (selectedTvName == null) {
        break missingId;
      }

      return new ItemHeadsetSelectedBinding((ConstraintLayout) rootView, selectedCv,
          selectedTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
