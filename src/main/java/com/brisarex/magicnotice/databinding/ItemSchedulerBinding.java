/*
 * Gives typed access to eleven child views of the item_scheduler layout under a LinearLayout root:
 * one ImageView, four LinearLayouts and six TextViews. inflate builds the view tree from the
 * layout and hands it to bind. bind looks each child up by id, one after another, and returns a
 * binding only when none is missing. Every field is final and set once in the private constructor,
 * so a binding always refers to the same views it was built with.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ItemSchedulerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvType;

  @NonNull
  public final LinearLayout itemLlCountBg;

  @NonNull
  public final LinearLayout itemLlDate;

  @NonNull
  public final LinearLayout itemLlRepeat;

  @NonNull
  public final TextView itemTvContent;

  @NonNull
  public final TextView itemTvCount;

  @NonNull
  public final TextView itemTvDate;

  @NonNull
  public final TextView itemTvNextDate;

  @NonNull
  public final TextView itemTvRepeat;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Private, so an instance can only come from bind, which passes the constructor non-null views
   * it has already checked.
   */
  private ItemSchedulerBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvType,
      @NonNull LinearLayout itemLlCountBg, @NonNull LinearLayout itemLlDate,
      @NonNull LinearLayout itemLlRepeat, @NonNull TextView itemTvContent,
      @NonNull TextView itemTvCount, @NonNull TextView itemTvDate, @NonNull TextView itemTvNextDate,
      @NonNull TextView itemTvRepeat, @NonNull TextView itemTvTitle,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.itemIvType = itemIvType;
    this.itemLlCountBg = itemLlCountBg;
    this.itemLlDate = itemLlDate;
    this.itemLlRepeat = itemLlRepeat;
    this.itemTvContent = itemTvContent;
    this.itemTvCount = itemTvCount;
    this.itemTvDate = itemTvDate;
    this.itemTvNextDate = itemTvNextDate;
    this.itemTvRepeat = itemTvRepeat;
    this.itemTvTitle = itemTvTitle;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent; parent still lends its layout params, so sizes declared on the root are honoured.
    View root = inflater.inflate(R.layout.item_scheduler, parent, false);
    // With attachToParent true, parent must be non-null; the root is added to parent before bind
    // runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Each step sets it before searching, so after a break
    // it names the first missing view in the order below.
    int id;
    missingId: {
      id = R.id.item_iv_type;
      ImageView itemIvType = ViewBindings.findChildViewById(rootView, R.id.item_iv_type);
      if (itemIvType == null) {
        break missingId;
      }

      id = R.id.item_ll_count_bg;
      LinearLayout itemLlCountBg = ViewBindings.findChildViewById(rootView, R.id.item_ll_count_bg);
      if (itemLlCountBg == null) {
        break missingId;
      }

      id = R.id.item_ll_date;
      LinearLayout itemLlDate = ViewBindings.findChildViewById(rootView, R.id.item_ll_date);
      if (itemLlDate == null) {
        break missingId;
      }

      id = R.id.item_ll_repeat;
      LinearLayout itemLlRepeat = ViewBindings.findChildViewById(rootView, R.id.item_ll_repeat);
      if (itemLlRepeat == null) {
        break missingId;
      }

      id = R.id.item_tv_content;
      TextView itemTvContent = ViewBindings.findChildViewById(rootView, R.id.item_tv_content);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.item_tv_count;
      TextView itemTvCount = ViewBindings.findChildViewById(rootView, R.id.item_tv_count);
      if (itemTvCount == null) {
        break missingId;
      }

      id = R.id.item_tv_date;
      TextView itemTvDate = ViewBindings.findChildViewById(rootView, R.id.item_tv_date);
      if (itemTvDate == null) {
        break missingId;
      }

      id = R.id.item_tv_next_date;
      TextView itemTvNextDate = ViewBindings.findChildViewById(rootView, R.id.item_tv_next_date);
      if (itemTvNextDate == null) {
        break missingId;
      }

      id = R.id.item_tv_repeat;
      TextView itemTvRepeat = ViewBindings.findChildViewById(rootView, R.id.item_tv_repeat);
      if (itemTvRepeat == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, R.id.item_tv_title);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ItemSchedulerBinding((LinearLayout) rootView, itemIvType, itemLlCountBg,
          itemLlDate, itemLlRepeat, itemTvContent, itemTvCount, itemTvDate, itemTvNextDate,
          itemTvRepeat, itemTvTitle, llContent);
    }
    // Worked case: if the first four lookups succeed and item_tv_content is absent, id equals
    // R.id.item_tv_content here. The message then reads "Missing required view with ID: " followed
    // by its package:id/item_tv_content resource name, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
