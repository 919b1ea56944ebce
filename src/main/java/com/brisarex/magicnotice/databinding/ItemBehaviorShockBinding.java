/*
 * Wraps the item_behavior_shock layout, whose root is a ConstraintLayout. Bind keeps only that
 * root and looks up no children.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisarex.magicnotice.R;

public final class ItemBehaviorShockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBehaviorShockBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBehaviorShockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBehaviorShockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root because attachToParent is never passed to the inflater. The optional
    // attach happens through addView.
    View root = inflater.inflate(R.layout.item_behavior_shock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBehaviorShockBinding bind(@NonNull View rootView) {
    // Null is rejected here because casting null would succeed and produce a holder with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view of any other type than ConstraintLayout throws ClassCastException.
    return new ItemBehaviorShockBinding((ConstraintLayout) rootView);
  }
}
