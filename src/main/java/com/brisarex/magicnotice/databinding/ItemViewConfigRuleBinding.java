/*
 * Binds the item_view_config_rule layout: a ConstraintLayout root with a switch, a title label, a
 * plain View itemConfigVLine1, two image views, a LinearLayout, a rule label and a plain View
 * vTagColor. Callers reach it through either inflate overload, which passes the inflated tree to
 * bind, or through bind on an existing tree. bind resolves all eight children one after another
 * and creates the binding only when every lookup succeeds, so each public field is non-null on any
 * instance.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ItemViewConfigRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch itemConfigSwitch;

  @NonNull
  public final TextView itemConfigTvTitle;

  /**
   * Typed as plain View, so any view class under item_config_v_line_1 satisfies the lookup.
   */
  @NonNull
  public final View itemConfigVLine1;

  @NonNull
  public final ImageView itemIvMore;

  @NonNull
  public final ImageView itemIvRule;

  @NonNull
  public final LinearLayout itemLlMore;

  @NonNull
  public final TextView itemTvRule;

  /**
   * Also a plain View, so bind accepts any view class for v_tag_color.
   */
  @NonNull
  public final View vTagColor;

  private ItemViewConfigRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch itemConfigSwitch, @NonNull TextView itemConfigTvTitle,
      @NonNull View itemConfigVLine1, @NonNull ImageView itemIvMore, @NonNull ImageView itemIvRule,
      @NonNull LinearLayout itemLlMore, @NonNull TextView itemTvRule, @NonNull View vTagColor) {
    this.rootView = rootView;
    this.itemConfigSwitch = itemConfigSwitch;
    this.itemConfigTvTitle = itemConfigTvTitle;
    this.itemConfigVLine1 = itemConfigVLine1;
    this.itemIvMore = itemIvMore;
    this.itemIvRule = itemIvRule;
    this.itemLlMore = itemLlMore;
    this.itemTvRule = itemTvRule;
    this.vTagColor = vTagColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewConfigRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewConfigRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root rather than the parent. addView
    // attaches it afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_config_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewConfigRuleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Eight lookups run in field order, and the first null breaks out with id still set to that
    // view's id. For example, if item_iv_more is missing, the switch, title and line lookups have
    // already succeeded, and the remaining four are skipped.
    missingId: {
      id = R.id.item_config_switch;
      Switch itemConfigSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemConfigSwitch == null) {
        break missingId;
      }

      id = R.id.item_config_tv_title;
      TextView itemConfigTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemConfigTvTitle == null) {
        break missingId;
      }

      id = R.id.item_config_v_line_1;
      View itemConfigVLine1 = ViewBindings.findChildViewById(rootView, id);
      if (itemConfigVLine1 == null) {
        break missingId;
      }

      id = R.id.item_iv_more;
      ImageView itemIvMore = ViewBindings.findChildViewById(rootView, id);
      if (itemIvMore == null) {
        break missingId;
      }

      id = R.id.item_iv_rule;
      ImageView itemIvRule = ViewBindings.findChildViewById(rootView, id);
      if (itemIvRule == null) {
        break missingId;
      }

      id = R.id.item_ll_more;
      // Assigned as a LinearLayout, so a view of another class under item_ll_more throws
      // ClassCastException at this assignment instead of reaching the missing-view path.
      LinearLayout itemLlMore = ViewBindings.findChildViewById(rootView, id);
      if (itemLlMore == null) {
        break missingId;
      }

      id = R.id.item_tv_rule;
      TextView itemTvRule = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRule == null) {
        break missingId;
      }

      id = R.id.v_tag_color;
      View vTagColor = ViewBindings.findChildViewById(rootView, id);
      if (vTagColor == null) {
        break missingId;
      }

      // Only runs after all eight lookups succeed; the root cast still throws if the root is not a
      // ConstraintLayout.
      return new ItemViewConfigRuleBinding((ConstraintLayout) rootView, itemConfigSwitch,
          itemConfigTvTitle, itemConfigVLine1, itemIvMore, itemIvRule, itemLlMore, itemTvRule,
          vTagColor);
    }
    // Converts the failing id to its resource name, in the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
