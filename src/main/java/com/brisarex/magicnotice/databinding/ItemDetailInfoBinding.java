/*
 * Binds a layout whose root is a LinearLayout and exposes its two TextViews, a title and a value.
 * The inflate overloads create the tree from R.layout.item_detail_info and delegate to bind. bind
 * looks up info_tv_title and then info_tv_value, and builds the binding only when both exist.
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

public final class ItemDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoTvTitle;

  @NonNull
  public final TextView infoTvValue;

  private ItemDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTvTitle,
      @NonNull TextView infoTvValue) {
    this.rootView = rootView;
    this.infoTvTitle = infoTvTitle;
    this.infoTvValue = infoTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root takes no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.info_tv_title;
      TextView infoTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTvTitle == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, after a break, it names the view that failed.
      // If both children are missing, the message names info_tv_title because it is checked first.
      id = R.id.info_tv_value;
      TextView infoTvValue = ViewBindings.findChildViewById(rootView, id);
      if (infoTvValue == null) {
        break missingId;
      }

      return new ItemDetailInfoBinding((LinearLayout) rootView, infoTvTitle, infoTvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
