/*
 * Inflates the item_conditions_add layout and keeps its root LinearLayout and one TextView. Both
 * inflate overloads go through bind, which requires that single text view. If the text view is
 * absent, bind throws with the view's resource name instead of returning a holder.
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

public final class ItemConditionsAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvAdd;

  private ItemConditionsAddBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvAdd) {
    this.rootView = rootView;
    this.itemTvAdd = itemTvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConditionsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, so the caller must supply
    // layout params if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConditionsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root rather than a parent. Attachment is handled by
    // the explicit addView step.
    View root = inflater.inflate(R.layout.item_conditions_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConditionsAddBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing one.
    int id;
    // There is only one lookup, so the labeled block's break path can only report item_tv_add.
    missingId: {
      id = R.id.item_tv_add;
      TextView itemTvAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemTvAdd == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise it throws ClassCastException.
      return new ItemConditionsAddBinding((LinearLayout) rootView, itemTvAdd);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
