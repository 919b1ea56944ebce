/*
 * Holds typed references to the views of the item_phone_select layout: a ConstraintLayout root and
 * one TextView. Both inflate overloads create the view tree and then call bind, which is also the
 * entry point for a view inflated elsewhere. bind looks the TextView up by id and throws a
 * NullPointerException naming that id when it is absent.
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

public final class ItemPhoneSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPhoneTv;

  private ItemPhoneSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemPhoneTv) {
    this.rootView = rootView;
    this.itemPhoneTv = itemPhoneTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes the inflater return the layout's own top view instead of
    // parent, so bind gets the right root; parent still supplies the layout params, and attaching
    // is done by hand below only when asked.
    View root = inflater.inflate(R.layout.item_phone_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneSelectBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView itemPhoneTv = ViewBindings.findChildViewById(rootView, R.id.item_phone_tv);
      if (itemPhoneTv == null) {
        missingId = rootView.getResources().getResourceName(R.id.item_phone_tv);
        break missingId;
      }
      return new ItemPhoneSelectBinding((ConstraintLayout) rootView, itemPhoneTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
