/*
 * Binds the item_behavior_add layout: a LinearLayout holding one TextView. Both inflate overloads
 * load the layout and pass the root to bind. bind returns a holder when that TextView is found
 * under the root, and otherwise throws a NullPointerException naming its id.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ItemBehaviorAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvAdd;

  private ItemBehaviorAddBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvAdd) {
    this.rootView = rootView;
    this.itemTvAdd = itemTvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBehaviorAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBehaviorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_behavior_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBehaviorAddBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing one can be reported by name.
    int id;
    // There is just one lookup, so any break out of this block reports itemTvAdd.
    missingId: {
      id = R.id.itemTvAdd;
      TextView itemTvAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemTvAdd == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemBehaviorAddBinding((LinearLayout) rootView, itemTvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
