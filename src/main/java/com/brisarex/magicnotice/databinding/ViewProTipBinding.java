/*
 * Wraps the view_pro_tip layout: a LinearLayout root with one MaterialButton, id mb_open_vip. With
 * a single required child, bind checks it directly instead of using a labeled block, and throws
 * with the button's resource name if it is absent. The inflate overloads inflate the layout and
 * delegate to bind.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brisarex.magicnotice.R;

public final class ViewProTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbOpenVip;

  private ViewProTipBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton mbOpenVip) {
    this.rootView = rootView;
    this.mbOpenVip = mbOpenVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_pro_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProTipBinding bind(@NonNull View rootView) {
    int id = R.id.mb_open_vip;
    MaterialButton mbOpenVip = ViewBindings.findChildViewById(rootView, id);
    if (mbOpenVip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after the button is found; a root of another type throws
    // ClassCastException here.
    return new ViewProTipBinding((LinearLayout) rootView, mbOpenVip);
  }
}
