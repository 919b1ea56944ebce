/*
 * Wraps a layout whose root is a ConstraintLayout holding one required TextView, and gives typed
 * access to both. The inflate overloads build the view tree from R.layout.item_config_rule_select
 * and hand its root to bind. bind finds the child by ID and is the only way to reach the private
 * constructor.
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

public final class ItemConfigRuleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSelectTv;

  private ItemConfigRuleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSelectTv) {
    this.rootView = rootView;
    this.itemSelectTv = itemSelectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigRuleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigRuleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, and bind needs that root. The parent still supplies layout params, and attaching
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_config_rule_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigRuleSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_select_tv;
      TextView itemSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectTv == null) {
        break missingId;
      }

      return new ItemConfigRuleSelectBinding((ConstraintLayout) rootView, itemSelectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
