/*
 * Binds the base_dialog_common layout to ten children: three containers, a checkbox, a close
 * image, four texts and a plain View. inflate creates the layout and adds it to a parent only when
 * asked, then bind looks each child up under the root in a fixed order. The first child not found
 * aborts binding with a NullPointerException naming its id, so each field of a built binding is
 * non-null.
 */
package com.brisarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.R;
import com.brisarex.common.view.MaxHeightScrollView;

public final class BaseDialogCommonBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final CheckBox cbNoTips;

  @NonNull
  public final MaxHeightScrollView contentContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView tvActionCommon;

  @NonNull
  public final TextView tvActionLeft;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View viewActionLine;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private BaseDialogCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull CheckBox cbNoTips,
      @NonNull MaxHeightScrollView contentContainer, @NonNull ImageView ivClose,
      @NonNull RelativeLayout titleContainer, @NonNull TextView tvActionCommon,
      @NonNull TextView tvActionLeft, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewActionLine) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.cbNoTips = cbNoTips;
    this.contentContainer = contentContainer;
    this.ivClose = ivClose;
    this.titleContainer = titleContainer;
    this.tvActionCommon = tvActionCommon;
    this.tvActionLeft = tvActionLeft;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewActionLine = viewActionLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.base_dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so the exception names the first absent view
    // in the order action_container through view_action_line.
    missingId: {
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.cb_no_tips;
      CheckBox cbNoTips = ViewBindings.findChildViewById(rootView, id);
      if (cbNoTips == null) {
        break missingId;
      }

      id = R.id.content_container;
      MaxHeightScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_action_common;
      TextView tvActionCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCommon == null) {
        break missingId;
      }

      id = R.id.tv_action_left;
      TextView tvActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLeft == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_action_line;
      View viewActionLine = ViewBindings.findChildViewById(rootView, id);
      if (viewActionLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a LinearLayout for the cast.
      return new BaseDialogCommonBinding((LinearLayout) rootView, actionContainer, cbNoTips,
          contentContainer, ivClose, titleContainer, tvActionCommon, tvActionLeft, tvContent,
          tvTitle, viewActionLine);
    }
    // getResourceName gives the full resource name for id, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
