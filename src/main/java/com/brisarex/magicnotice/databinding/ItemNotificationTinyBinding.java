/*
 * Binds nine child views of R.layout.item_notification_tiny, under a ConstraintLayout root, into
 * public final fields for direct access. The inflate overloads build the view tree and forward its
 * root to bind. Callers that already hold a view can call bind themselves. bind walks the IDs in a
 * fixed order and either builds the binding or throws NullPointerException with the resource name
 * of the first absent child.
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
import com.brisarex.magicnotice.ui.view.ClickAndCopyTextView;

public final class ItemNotificationTinyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemClContent;

  @NonNull
  public final ImageView itemIvAppLogo;

  @NonNull
  public final ImageView itemIvPicture;

  @NonNull
  public final ImageView itemIvTag;

  @NonNull
  public final ImageView itemIvTitle;

  @NonNull
  public final TextView itemTvAppName;

  /**
   * The view under item_tv_content must be a ClickAndCopyTextView: bind assigns the generic lookup
   * result to that type, so another view class causes ClassCastException.
   */
  @NonNull
  public final ClickAndCopyTextView itemTvContent;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final ClickAndCopyTextView itemTvTitle;

  /**
   * The parameter order matches the field order and the lookup order in bind, its only caller.
   */
  private ItemNotificationTinyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemClContent, @NonNull ImageView itemIvAppLogo,
      @NonNull ImageView itemIvPicture, @NonNull ImageView itemIvTag,
      @NonNull ImageView itemIvTitle, @NonNull TextView itemTvAppName,
      @NonNull ClickAndCopyTextView itemTvContent, @NonNull TextView itemTvTime,
      @NonNull ClickAndCopyTextView itemTvTitle) {
    this.rootView = rootView;
    this.itemClContent = itemClContent;
    this.itemIvAppLogo = itemIvAppLogo;
    this.itemIvPicture = itemIvPicture;
    this.itemIvTag = itemIvTag;
    this.itemIvTitle = itemIvTitle;
    this.itemTvAppName = itemTvAppName;
    this.itemTvContent = itemTvContent;
    this.itemTvTime = itemTvTime;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationTinyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against a container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationTinyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_tiny, parent, false);
    // Attaching after inflation rather than inside inflate keeps root pointing at the layout's own
    // top view. A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationTinyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each step overwrites id before its lookup, so when a break leaves the block, id is exactly
    // the failing ID. If item_iv_tag is absent, the message names item_iv_tag even when later
    // views are also absent.
    missingId: {
      id = R.id.item_cl_content;
      ConstraintLayout itemClContent = ViewBindings.findChildViewById(rootView, id);
      if (itemClContent == null) {
        break missingId;
      }

      id = R.id.item_iv_app_logo;
      ImageView itemIvAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemIvAppLogo == null) {
        break missingId;
      }

      id = R.id.item_iv_picture;
      ImageView itemIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (itemIvPicture == null) {
        break missingId;
      }

      id = R.id.item_iv_tag;
      ImageView itemIvTag = ViewBindings.findChildViewById(rootView, id);
      if (itemIvTag == null) {
        break missingId;
      }

      id = R.id.item_iv_title;
      ImageView itemIvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemIvTitle == null) {
        break missingId;
      }

      id = R.id.item_tv_app_name;
      TextView itemTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvAppName == null) {
        break missingId;
      }

      id = R.id.item_tv_content;
      ClickAndCopyTextView itemTvContent = ViewBindings.findChildViewById(rootView, id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      ClickAndCopyTextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      return new ItemNotificationTinyBinding((ConstraintLayout) rootView, itemClContent,
          itemIvAppLogo, itemIvPicture, itemIvTag, itemIvTitle, itemTvAppName, itemTvContent,
          itemTvTime, itemTvTitle);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.brisarex.magicnotice:id/item_tv_time, and that name is appended to the fixed message
    // before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
