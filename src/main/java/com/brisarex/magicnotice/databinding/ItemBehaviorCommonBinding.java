/*
 * Inflates the item_behavior_common layout and keeps its root LinearLayout plus a content TextView
 * and a title TextView. Both inflate overloads route through bind, which requires both text views
 * to be present under the root. If either is missing, bind throws and no holder is created.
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

public final class ItemBehaviorCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvContent;

  @NonNull
  public final TextView itemTvTitle;

  private ItemBehaviorCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTvContent, @NonNull TextView itemTvTitle) {
    this.rootView = rootView;
    this.itemTvContent = itemTvContent;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBehaviorCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBehaviorCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the returned view is the item root. The optional
    // attachment happens in the next step.
    View root = inflater.inflate(R.layout.item_behavior_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBehaviorCommonBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing one.
    int id;
    // item_tv_content is checked before item_tv_title. If both are absent, the message names only
    // item_tv_content, because the first failed lookup exits the block.
    missingId: {
      id = R.id.item_tv_content;
      TextView itemTvContent = ViewBindings.findChildViewById(rootView, id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBehaviorCommonBinding((LinearLayout) rootView, itemTvContent, itemTvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable view name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
