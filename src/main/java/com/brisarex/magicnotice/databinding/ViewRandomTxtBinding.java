/*
 * Holds the three TextViews and one ImageView of the view_random_txt layout, under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass it to bind, which can
 * also take a tree built elsewhere. bind searches item_tv_content, item_tv_rest, item_tv_title and
 * iv_logo in that order, then throws on the first absent one and names it by resource name. The
 * root is cast only after all four are found, and the binding never holds a null field.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ViewRandomTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTvContent;

  @NonNull
  public final TextView itemTvRest;

  @NonNull
  public final TextView itemTvTitle;

  /**
   * Looked up by iv_logo; the view with that id must be an ImageView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivLogo;

  private ViewRandomTxtBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTvContent, @NonNull TextView itemTvRest,
      @NonNull TextView itemTvTitle, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.itemTvContent = itemTvContent;
    this.itemTvRest = itemTvRest;
    this.itemTvTitle = itemTvTitle;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRandomTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRandomTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets parent-specific layout params; adding to it happens
    // in the next step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_random_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRandomTxtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup, so the error after the block names the view that failed.
      id = R.id.item_tv_content;
      TextView itemTvContent = ViewBindings.findChildViewById(rootView, id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.item_tv_rest;
      TextView itemTvRest = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRest == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast comes last: a non-ConstraintLayout root throws ClassCastException only after all
      // lookups succeed.
      return new ViewRandomTxtBinding((ConstraintLayout) rootView, itemTvContent, itemTvRest,
          itemTvTitle, ivLogo);
    }
    // For example, if item_tv_rest is missing, the message ends in :id/item_tv_rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
