/*
 * Wraps the item_behavior_copy layout, whose root is a ConstraintLayout. Bind takes only the root
 * and keeps no child references.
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

public final class ItemBehaviorCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBehaviorCopyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBehaviorCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBehaviorCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached, so the method always gets the item root back. Attachment is
    // handled by the explicit addView below.
    View root = inflater.inflate(R.layout.item_behavior_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBehaviorCopyBinding bind(@NonNull View rootView) {
    // This guards the argument explicitly, since casting null would not fail and would leave
    // getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a ConstraintLayout root is accepted; any other view type throws ClassCastException.
    return new ItemBehaviorCopyBinding((ConstraintLayout) rootView);
  }
}
