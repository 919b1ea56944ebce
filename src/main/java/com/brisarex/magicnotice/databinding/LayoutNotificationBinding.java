/*
 * Gives typed fields for seven views inside the layout_notification layout under a LinearLayout
 * root: two images, two containers and three text views. The inflate overloads create the layout
 * and pass it to bind. bind finds each view by id in field order and stops at the first one
 * absent, throwing with its resource name, so a returned binding holds all seven non-null.
 */
package com.brisarex.magicnotice.databinding;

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

import com.brisarex.magicnotice.R;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNextTip;

  @NonNull
  public final TextView tvTitle;

  private LayoutNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivNext, @NonNull RelativeLayout llContent, @NonNull LinearLayout llNext,
      @NonNull TextView tvContent, @NonNull TextView tvNextTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivNext = ivNext;
    this.llContent = llContent;
    this.llNext = llNext;
    this.tvContent = tvContent;
    this.tvNextTip = tvNextTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call hands back the layout root. A non-null parent only
    // supplies layout params until the optional addView below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // The id of the first missing child is kept for the error message.
    int id;
    // A null lookup breaks out to the throw after this block, skipping the remaining lookups and
    // the return.
    missingId: {
      id = R.id.iv_album;
      ImageView ivAlbum = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // Each lookup is cast to its declared type. A view with this id but of another class
      // therefore throws ClassCastException rather than the missing-view error.
      RelativeLayout llContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_next_tip;
      TextView tvNextTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNextTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNotificationBinding((LinearLayout) rootView, ivAlbum, ivNext, llContent,
          llNext, tvContent, tvNextTip, tvTitle);
    }
    // id is the id that was being looked up when the block was left. For example, with tv_next_tip
    // absent the message names tv_next_tip, and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
