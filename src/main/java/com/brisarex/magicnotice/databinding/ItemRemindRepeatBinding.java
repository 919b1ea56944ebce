/*
 * Wraps the item_remind_repeat layout, whose root is a LinearLayout holding one TextView, behind
 * typed fields. Both inflate overloads create the view tree and pass it to bind, which is also the
 * entry point for views inflated elsewhere.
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

public final class ItemRemindRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvContent;

  private ItemRemindRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTvContent) {
    this.rootView = rootView;
    this.itemTvContent = itemTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's root rather than parent;
    // parent is used only for layout params and, when attachToParent is true, is joined by hand.
    View root = inflater.inflate(R.layout.item_remind_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindRepeatBinding bind(@NonNull View rootView) {
    // missingId is assigned only on the failure path: the labeled block either returns a binding
    // or breaks out to the throw with the resource name already filled in.
    String missingId;
    missingId: {
      TextView itemTvContent = ViewBindings.findChildViewById(rootView, R.id.item_tv_content);
      if (itemTvContent == null) {
        missingId = rootView.getResources().getResourceName(R.id.item_tv_content);
        break missingId;
      }
      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new ItemRemindRepeatBinding((LinearLayout) rootView, itemTvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
