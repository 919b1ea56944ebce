/*
 * Wraps the item_behavior_sound layout, whose root is a ConstraintLayout. Bind only validates and
 * casts that root and references no children.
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

public final class ItemBehaviorSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBehaviorSoundBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBehaviorSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBehaviorSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind receives the item root. The parent, if requested, gets
    // it via addView next.
    View root = inflater.inflate(R.layout.item_behavior_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBehaviorSoundBinding bind(@NonNull View rootView) {
    // Stops a null root early, since the cast below would let null through and getRoot would later
    // return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ItemBehaviorSoundBinding((ConstraintLayout) rootView);
  }
}
