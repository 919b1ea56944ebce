/*
 * Binds base_view_title, a LinearLayout root holding two ImageViews, three LinearLayouts, a
 * RelativeLayout, two TextViews and a plain View. inflate only creates the tree, and all checking
 * happens in bind. bind looks up the nine views in a fixed order and stops at the first one that
 * is missing. The exception then names only that view, even if later ones are missing too.
 */
package com.brisarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.R;

public final class BaseViewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpt;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llOpt;

  @NonNull
  public final LinearLayout llOptTxt;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvOptTxt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so whatever view class carries v_bar in the layout is accepted with no
   * cast failure.
   */
  @NonNull
  public final View vBar;

  private BaseViewTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOpt, @NonNull LinearLayout llClose, @NonNull LinearLayout llOpt,
      @NonNull LinearLayout llOptTxt, @NonNull RelativeLayout rlTitle, @NonNull TextView tvOptTxt,
      @NonNull TextView tvTitle, @NonNull View vBar) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOpt = ivOpt;
    this.llClose = llClose;
    this.llOpt = llOpt;
    this.llOptTxt = llOptTxt;
    this.rlTitle = rlTitle;
    this.tvOptTxt = tvOptTxt;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML have no parent params to map
    // onto and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from the parent here. The single addView below
    // attaches the view when asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.base_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewTitleBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Worked order: if ll_opt and tv_title were both absent, ivClose, ivOpt and llClose succeed,
      // the block breaks at ll_opt, and only ll_opt is named.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_opt;
      ImageView ivOpt = ViewBindings.findChildViewById(rootView, id);
      if (ivOpt == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_opt;
      LinearLayout llOpt = ViewBindings.findChildViewById(rootView, id);
      if (llOpt == null) {
        break missingId;
      }

      id = R.id.ll_opt_txt;
      LinearLayout llOptTxt = ViewBindings.findChildViewById(rootView, id);
      if (llOptTxt == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // The generic return is cast to RelativeLayout on assignment, so a view of another class
      // under rl_title throws ClassCastException.
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_opt_txt;
      TextView tvOptTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvOptTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bar;
      // Here the inferred type is View itself, so this lookup can fail only by returning null,
      // never by a cast.
      View vBar = ViewBindings.findChildViewById(rootView, id);
      if (vBar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several arguments share a
      // type: three LinearLayouts, two ImageViews and two TextViews. Swapping two of the same type
      // still compiles but wires the wrong views into the fields.
      return new BaseViewTitleBinding((LinearLayout) rootView, ivClose, ivOpt, llClose, llOpt,
          llOptTxt, rlTitle, tvOptTxt, tvTitle, vBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first absent id, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
