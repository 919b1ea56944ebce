/*
 * Holds typed references to the views of the item_tab_config layout: a switch, a height-capped
 * recycler list and a name label under a ConstraintLayout root. Callers get an instance through
 * either inflate overload, which passes the inflated tree to bind, or by calling bind on a view
 * they already inflated. The fields are final and set once in the private constructor.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.view.MaxHeightRecyclerView;
import com.brisarex.magicnotice.R;

public final class ItemTabConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch itemConfigSwitch;

  @NonNull
  public final MaxHeightRecyclerView itemRvRule;

  @NonNull
  public final TextView itemTvName;

  private ItemTabConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch itemConfigSwitch, @NonNull MaxHeightRecyclerView itemRvRule,
      @NonNull TextView itemTvName) {
    this.rootView = rootView;
    this.itemConfigSwitch = itemConfigSwitch;
    this.itemRvRule = itemRvRule;
    this.itemTvName = itemTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabConfigBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups run in field order. If the switch is found but item_rv_rule is not, the block exits
    // with id set to item_rv_rule, and the name label is never searched.
    missingId: {
      id = R.id.item_config_switch;
      Switch itemConfigSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemConfigSwitch == null) {
        break missingId;
      }

      id = R.id.item_rv_rule;
      MaxHeightRecyclerView itemRvRule = ViewBindings.findChildViewById(rootView, id);
      if (itemRvRule == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvName == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException here
      // even when every child was found.
      return new ItemTabConfigBinding((ConstraintLayout) rootView, itemConfigSwitch, itemRvRule,
          itemTvName);
    }
    // Turns the numeric id into its resource name, of the form package:id/item_rv_rule, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
