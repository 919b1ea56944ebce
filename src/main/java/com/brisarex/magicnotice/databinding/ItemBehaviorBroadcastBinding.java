/*
 * Wraps the item_behavior_broadcast layout, whose root is a ConstraintLayout. No child views are
 * referenced, so bind only checks the view and casts it.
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

public final class ItemBehaviorBroadcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBehaviorBroadcastBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBehaviorBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBehaviorBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView attaches the item just as inflating with true would,
    // while still returning the item root instead of the parent.
    View root = inflater.inflate(R.layout.item_behavior_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBehaviorBroadcastBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast silently and yield a holder whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException.
    return new ItemBehaviorBroadcastBinding((ConstraintLayout) rootView);
  }
}
