/*
 * Gives typed access to the views of the dialog_save_picture layout. Unlike most of these
 * bindings, its root is a LinearLayout. The twelve children include a notice ConstraintLayout with
 * app logo, app name and time, a logo image, a save button, a Switch, two ClickAndCopyTextView
 * fields for title and content, two show labels and a line. inflate creates the layout and hands
 * the root to bind, which resolves every child by id in a fixed order. bind then builds the
 * holder, or throws naming the first id it cannot find.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.ClickAndCopyTextView;

public final class DialogSavePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ImageView itemIvAppLogo;

  @NonNull
  public final TextView itemTvAppName;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MaterialButton mbSave;

  @NonNull
  public final Switch switchMode;

  @NonNull
  public final ClickAndCopyTextView tvContent;

  @NonNull
  public final TextView tvShowMode;

  @NonNull
  public final TextView tvShowTitle;

  @NonNull
  public final ClickAndCopyTextView tvTitle;

  @NonNull
  public final View vLine;

  private DialogSavePictureBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNotice, @NonNull ImageView itemIvAppLogo,
      @NonNull TextView itemTvAppName, @NonNull TextView itemTvTime, @NonNull ImageView ivLogo,
      @NonNull MaterialButton mbSave, @NonNull Switch switchMode,
      @NonNull ClickAndCopyTextView tvContent, @NonNull TextView tvShowMode,
      @NonNull TextView tvShowTitle, @NonNull ClickAndCopyTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.clNotice = clNotice;
    this.itemIvAppLogo = itemIvAppLogo;
    this.itemTvAppName = itemTvAppName;
    this.itemTvTime = itemTvTime;
    this.ivLogo = ivLogo;
    this.mbSave = mbSave;
    this.switchMode = switchMode;
    this.tvContent = tvContent;
    this.tvShowMode = tvShowMode;
    this.tvShowTitle = tvShowTitle;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, so callers get the concrete root type without casting.
    return rootView;
  }

  @NonNull
  public static DialogSavePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching through inflate would return the
    // parent instead of the layout root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_save_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePictureBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id and report it.
    int id;
    missingId: {
      // Twelve lookups in this order, each preceded by setting id, so a failure at any step names
      // that step's view. For example, if the first six are found but switch_mode is not, the
      // message ends with switch_mode's resource name.
      id = R.id.cl_notice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.item_iv_app_logo;
      ImageView itemIvAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemIvAppLogo == null) {
        break missingId;
      }

      id = R.id.item_tv_app_name;
      TextView itemTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvAppName == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.mb_save;
      MaterialButton mbSave = ViewBindings.findChildViewById(rootView, id);
      if (mbSave == null) {
        break missingId;
      }

      id = R.id.switch_mode;
      // This is android.widget.Switch, not a Material or AppCompat switch; the layout's view must
      // be assignable to it.
      Switch switchMode = ViewBindings.findChildViewById(rootView, id);
      if (switchMode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ClickAndCopyTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_show_mode;
      TextView tvShowMode = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMode == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      TextView tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ClickAndCopyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded; if the root is not a LinearLayout, the cast
      // throws before any binding exists.
      return new DialogSavePictureBinding((LinearLayout) rootView, clNotice, itemIvAppLogo,
          itemTvAppName, itemTvTime, ivLogo, mbSave, switchMode, tvContent, tvShowMode, tvShowTitle,
          tvTitle, vLine);
    }
    // Converts the failed id into its resource name so the error names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
