/*
 * Binds the item_app_rules layout: a ConstraintLayout row with an AppCompatCheckBox and a
 * TextView. Both inflate overloads load the layout and pass the root to bind. bind finds the
 * checkbox and then the text view by their snake_case ids. It builds the holder from them, or
 * throws a NullPointerException naming the first id not found.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ItemAppRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields use camelCase forms of the layout's snake_case ids; for example, rule_selected_cv maps
   * to ruleSelectedCv.
   */
  @NonNull
  public final AppCompatCheckBox ruleSelectedCv;

  @NonNull
  public final TextView ruleSelectedTvName;

  private ItemAppRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox ruleSelectedCv, @NonNull TextView ruleSelectedTvName) {
    this.rootView = rootView;
    this.ruleSelectedCv = ruleSelectedCv;
    this.ruleSelectedTvName = ruleSelectedTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the row joins the parent through addView
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppRulesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // If the checkbox is missing, the break happens before the text view lookup, so the message
    // names rule_selected_cv even when both views are absent.
    missingId: {
      id = R.id.rule_selected_cv;
      AppCompatCheckBox ruleSelectedCv = ViewBindings.findChildViewById(rootView, id);
      if (ruleSelectedCv == null) {
        break missingId;
      }

      id = R.id.rule_selected_tv_name;
      TextView ruleSelectedTvName = ViewBindings.findChildViewById(rootView, id);
      if (ruleSelectedTvName == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root and throws ClassCastException for any other type.
      return new ItemAppRulesBinding((ConstraintLayout) rootView, ruleSelectedCv,
          ruleSelectedTvName);
    }
    // Turns the id from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
