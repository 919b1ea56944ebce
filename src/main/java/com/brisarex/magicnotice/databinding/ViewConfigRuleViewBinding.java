/*
 * Binds the view_config_rule_view layout, a LinearLayout root holding one RecyclerView. inflate
 * creates the tree from the resource and passes it to bind. bind takes llConfigRule directly from
 * the root and looks up only rv_config_rule by id, so llConfigRule and getRoot() return the same
 * view.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ViewConfigRuleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llConfigRule;

  @NonNull
  public final RecyclerView rvConfigRule;

  private ViewConfigRuleViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llConfigRule, @NonNull RecyclerView rvConfigRule) {
    this.rootView = rootView;
    this.llConfigRule = llConfigRule;
    this.rvConfigRule = rvConfigRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigRuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigRuleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater doesn't attach; parent, if any, only supplies layout params until addView below
    // runs.
    View root = inflater.inflate(R.layout.view_config_rule_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigRuleViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Taken from the root instead of by id, so it needs no missing check; a root of another type
      // fails the cast.
      LinearLayout llConfigRule = (LinearLayout) rootView;

      id = R.id.rv_config_rule;
      RecyclerView rvConfigRule = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigRule == null) {
        break missingId;
      }

      return new ViewConfigRuleViewBinding((LinearLayout) rootView, llConfigRule, rvConfigRule);
    }
    // The only child looked up is rv_config_rule, so that is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
