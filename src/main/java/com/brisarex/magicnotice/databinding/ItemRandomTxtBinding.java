/*
 * Binds the item_random_txt layout to typed fields: a ConstraintLayout root, one LinearLayout, two
 * TextViews and one ImageView. Both inflate overloads feed bind. bind resolves each child by id in
 * a fixed order and builds the binding only when all four are found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ItemRandomTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemLlDelete;

  @NonNull
  public final TextView itemTvContent;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final ImageView ivDelete;

  private ItemRandomTxtBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemLlDelete, @NonNull TextView itemTvContent,
      @NonNull TextView itemTvTitle, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.itemLlDelete = itemLlDelete;
    this.itemTvContent = itemTvContent;
    this.itemTvTitle = itemTvTitle;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRandomTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRandomTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's top view rather than parent, which is
    // what bind expects; the manual addView afterwards requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_random_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRandomTxtBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a lookup fails the break carries exactly that
    // id to the error below and the later lookups are skipped.
    int id;
    missingId: {
      id = R.id.item_ll_delete;
      LinearLayout itemLlDelete = ViewBindings.findChildViewById(rootView, R.id.item_ll_delete);
      if (itemLlDelete == null) {
        break missingId;
      }

      id = R.id.item_tv_content;
      TextView itemTvContent = ViewBindings.findChildViewById(rootView, R.id.item_tv_content);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, R.id.item_tv_title);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ItemRandomTxtBinding((ConstraintLayout) rootView, itemLlDelete, itemTvContent,
          itemTvTitle, ivDelete);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string. For example, if item_ll_delete is present but item_tv_content is absent, the message
    // ends in id/item_tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
