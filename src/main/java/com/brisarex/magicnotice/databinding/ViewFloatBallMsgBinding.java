/*
 * Keeps typed references to the views of the view_float_ball_msg layout: the ConstraintLayout root
 * and three TextViews. Both inflate overloads inflate that layout and hand the result to bind,
 * which can also take a view inflated elsewhere. bind looks up the three text views in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name. A
 * returned binding therefore has every field non-null and pointing into the same tree.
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

public final class ViewFloatBallMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMsgFloat;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvMsgTitleTip;

  private ViewFloatBallMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMsgFloat, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgTitle, @NonNull TextView tvMsgTitleTip) {
    this.rootView = rootView;
    this.clMsgFloat = clMsgFloat;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTitle = tvMsgTitle;
    this.tvMsgTitleTip = tvMsgTitleTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatBallMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatBallMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_float_ball_msg, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatBallMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ConstraintLayout clMsgFloat = (ConstraintLayout) rootView;

      // Lookups run content, title, title tip; if two are missing, only the first in this order is
      // reported.
      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_title_tip;
      TextView tvMsgTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitleTip == null) {
        break missingId;
      }

      return new ViewFloatBallMsgBinding((ConstraintLayout) rootView, clMsgFloat, tvMsgContent,
          tvMsgTitle, tvMsgTitleTip);
    }
    // Reached only through a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
