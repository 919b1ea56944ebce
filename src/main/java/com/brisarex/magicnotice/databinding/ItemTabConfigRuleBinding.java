/*
 * Wraps the item_tab_config_rule layout: a FrameLayout root holding a single rule-name label. Both
 * inflate overloads end in bind, which resolves the label once and stores it in a final field.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ItemTabConfigRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRuleName;

  private ItemTabConfigRuleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRuleName) {
    this.rootView = rootView;
    this.tvRuleName = tvRuleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabConfigRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabConfigRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot stays false. When attaching is
    // asked for, it happens by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_config_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabConfigRuleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // With one view to find, the labelled block either returns the binding or exits with id
    // holding tv_rule_name for the error message.
    missingId: {
      id = R.id.tv_rule_name;
      TextView tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView, so the root's own id never matches. The cast
      // throws if the root is not a FrameLayout.
      return new ItemTabConfigRuleBinding((FrameLayout) rootView, tvRuleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
