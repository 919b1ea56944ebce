/*
 * Binds the base_dialog_common_input layout to nine children: two containers, an EditText, a close
 * image, four texts and a plain View. inflate creates the layout, adds it to a parent only when
 * asked, and hands it to bind, which finds each child by id in a fixed order. The first child not
 * found stops binding with a NullPointerException that names its resource id; otherwise a binding
 * with every field set is returned.
 */
package com.brisarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.R;

public final class BaseDialogCommonInputBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView tvActionCommon;

  @NonNull
  public final TextView tvActionLeft;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewActionLine;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private BaseDialogCommonInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull EditText etInput,
      @NonNull ImageView ivClose, @NonNull RelativeLayout titleContainer,
      @NonNull TextView tvActionCommon, @NonNull TextView tvActionLeft,
      @NonNull TextView tvTextNum, @NonNull TextView tvTitle, @NonNull View viewActionLine) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.titleContainer = titleContainer;
    this.tvActionCommon = tvActionCommon;
    this.tvActionLeft = tvActionLeft;
    this.tvTextNum = tvTextNum;
    this.tvTitle = tvTitle;
    this.viewActionLine = viewActionLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets its layout params apply to the root without
    // adding it; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.base_dialog_common_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogCommonInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go action_container, et_input, iv_close, title_container, tv_action_common,
    // tv_action_left, tv_text_num, tv_title, view_action_line; id holds the current one, so a
    // break reports it.
    missingId: {
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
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

      // The root must be a LinearLayout for this cast.
      return new BaseDialogCommonInputBinding((LinearLayout) rootView, actionContainer, etInput,
          ivClose, titleContainer, tvActionCommon, tvActionLeft, tvTextNum, tvTitle,
          viewActionLine);
    }
    // Only reached via a break; getResourceName turns id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
