/*
 * Collects thirteen child views of R.layout.item_notification, rooted in a ConstraintLayout, into
 * one object so callers can fill them without repeated lookups. Both inflate overloads create the
 * tree and pass its root to bind. bind resolves the children one at a time in a fixed order. It
 * then either builds the binding through the private constructor or throws NullPointerException
 * naming the first ID it could not find. The object holds no state beyond these final view
 * references.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemClContent;

  @NonNull
  public final ImageView itemIvAppLogo;

  @NonNull
  public final ImageView itemIvCheck;

  @NonNull
  public final ImageView itemIvLock;

  @NonNull
  public final ImageView itemIvPicture;

  @NonNull
  public final ImageView itemIvTag;

  @NonNull
  public final ImageView itemIvTitle;

  @NonNull
  public final TextView itemTvAppName;

  /**
   * This field is typed as ClickAndCopyTextView, so the view with ID item_tv_content must be that
   * class; any other TextView fails the assignment in bind.
   */
  @NonNull
  public final ClickAndCopyTextView itemTvContent;

  @NonNull
  public final TextView itemTvRule;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final ClickAndCopyTextView itemTvTitle;

  /**
   * This field is declared as plain View, so any view type carrying item_v_line is accepted.
   */
  @NonNull
  public final View itemVLine;

  /**
   * Takes the root plus each child in the same order bind finds them. Only bind calls it, so no
   * argument is null.
   */
  private ItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemClContent, @NonNull ImageView itemIvAppLogo,
      @NonNull ImageView itemIvCheck, @NonNull ImageView itemIvLock,
      @NonNull ImageView itemIvPicture, @NonNull ImageView itemIvTag,
      @NonNull ImageView itemIvTitle, @NonNull TextView itemTvAppName,
      @NonNull ClickAndCopyTextView itemTvContent, @NonNull TextView itemTvRule,
      @NonNull TextView itemTvTime, @NonNull ClickAndCopyTextView itemTvTitle,
      @NonNull View itemVLine) {
    this.rootView = rootView;
    this.itemClContent = itemClContent;
    this.itemIvAppLogo = itemIvAppLogo;
    this.itemIvCheck = itemIvCheck;
    this.itemIvLock = itemIvLock;
    this.itemIvPicture = itemIvPicture;
    this.itemIvTag = itemIvTag;
    this.itemIvTitle = itemIvTitle;
    this.itemTvAppName = itemTvAppName;
    this.itemTvContent = itemTvContent;
    this.itemTvRule = itemTvRule;
    this.itemTvTime = itemTvTime;
    this.itemTvTitle = itemTvTitle;
    this.itemVLine = itemVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind then casts;
    // passing true would return the parent instead. The parent, when given, only supplies layout
    // params at this point.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Children are checked in the order listed, so the reported ID is the earliest absent one. If
    // item_iv_lock and item_tv_rule are both missing, the message names item_iv_lock.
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

      id = R.id.item_iv_check;
      ImageView itemIvCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemIvCheck == null) {
        break missingId;
      }

      id = R.id.item_iv_lock;
      ImageView itemIvLock = ViewBindings.findChildViewById(rootView, id);
      if (itemIvLock == null) {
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

      id = R.id.item_tv_rule;
      TextView itemTvRule = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRule == null) {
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

      id = R.id.item_v_line;
      // Every earlier lookup has succeeded by the time this runs, so the message names item_v_line
      // only when this result is null.
      View itemVLine = ViewBindings.findChildViewById(rootView, id);
      if (itemVLine == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the inflated or supplied root is not a
      // ConstraintLayout.
      return new ItemNotificationBinding((ConstraintLayout) rootView, itemClContent, itemIvAppLogo,
          itemIvCheck, itemIvLock, itemIvPicture, itemIvTag, itemIvTitle, itemTvAppName,
          itemTvContent, itemTvRule, itemTvTime, itemTvTitle, itemVLine);
    }
    // id is the last value written before the break, which is the ID whose lookup returned null.
    // getResourceName expands it to a string such as com.brisarex.magicnotice:id/item_cl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
