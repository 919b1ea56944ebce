/*
 * Binds the item_test_log layout: a LinearLayout root with a height-capped recycler list and two
 * labels, one for a rule name and one for a rule step. inflate and bind share one path. bind finds
 * the three children in a fixed order and stops at the first absent one. All three fields are
 * final and non-null once an instance exists.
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

import com.brisarex.common.view.MaxHeightRecyclerView;
import com.brisarex.magicnotice.R;

public final class ItemTestLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvLogItem;

  @NonNull
  public final TextView tvRuleName;

  @NonNull
  public final TextView tvRuleStep;

  private ItemTestLogBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView rvLogItem, @NonNull TextView tvRuleName,
      @NonNull TextView tvRuleStep) {
    this.rootView = rootView;
    this.rvLogItem = rvLogItem;
    this.tvRuleName = tvRuleName;
    this.tvRuleStep = tvRuleStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching happens in the next step, so the
    // binding always wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_test_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestLogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Search order is rv_log_item, tv_rule_name, tv_rule_step. When two are absent, the error
    // names whichever comes first in that order.
    missingId: {
      id = R.id.rv_log_item;
      MaxHeightRecyclerView rvLogItem = ViewBindings.findChildViewById(rootView, id);
      if (rvLogItem == null) {
        break missingId;
      }

      id = R.id.tv_rule_name;
      TextView tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      id = R.id.tv_rule_step;
      TextView tvRuleStep = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleStep == null) {
        break missingId;
      }

      return new ItemTestLogBinding((LinearLayout) rootView, rvLogItem, tvRuleName, tvRuleStep);
    }
    // Only reached by a break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
