/*
 * Binds the dialog_show_wx layout, a LinearLayout root with an ImageView, a MaterialButton and two
 * TextViews, to public final fields. inflate creates the view tree and passes it to bind, which
 * finds each child by id. bind returns a binding only when all four children are present;
 * otherwise it throws a NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brisarex.magicnotice.R;

public final class DialogShowWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSaveImg;

  @NonNull
  public final MaterialButton mbOpen;

  @NonNull
  public final TextView tvSaveImg;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so an instance exists only after bind has confirmed that each child is present.
   */
  private DialogShowWxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSaveImg,
      @NonNull MaterialButton mbOpen, @NonNull TextView tvSaveImg, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivSaveImg = ivSaveImg;
    this.mbOpen = mbOpen;
    this.tvSaveImg = tvSaveImg;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_show_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowWxBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id always holds the one being tried; for example, if
    // iv_save_img and mb_open exist but tv_save_img does not, the break leaves id at
    // R.id.tv_save_img.
    missingId: {
      id = R.id.iv_save_img;
      ImageView ivSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveImg == null) {
        break missingId;
      }

      id = R.id.mb_open;
      MaterialButton mbOpen = ViewBindings.findChildViewById(rootView, id);
      if (mbOpen == null) {
        break missingId;
      }

      id = R.id.tv_save_img;
      TextView tvSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImg == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogShowWxBinding((LinearLayout) rootView, ivSaveImg, mbOpen, tvSaveImg, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
