/*
 * Binds the dialog_tab_config layout, a ConstraintLayout root holding 22 required views, to typed
 * public fields. The views are a MaterialButton, five ConstraintLayout sections, an EditText, four
 * ImageViews, a LinearLayout, three MaxHeightRecyclerViews, five TextViews and a plain View.
 * inflate creates the tree and passes it to bind. bind looks up each of the 22 ids in a fixed
 * order and stops at the first one that is missing, so a binding is returned only when all of them
 * are present. Because of that check, callers can use any field without a null test.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brisarex.common.view.MaxHeightRecyclerView;
import com.brisarex.magicnotice.R;

public final class DialogTabConfigBinding implements ViewBinding {
  /**
   * Unlike the other views, this is the tree's root rather than a looked-up child; bind receives
   * it and casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ConstraintLayout clApp;

  @NonNull
  public final ConstraintLayout clKeyword;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clRule;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAppMore;

  @NonNull
  public final ImageView ivKeywordMore;

  @NonNull
  public final ImageView ivRuleMore;

  @NonNull
  public final ImageView ivTimeMore;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final MaxHeightRecyclerView rvApp;

  @NonNull
  public final MaxHeightRecyclerView rvKeyword;

  @NonNull
  public final MaxHeightRecyclerView rvRule;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAppTip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvKeywordTip;

  @NonNull
  public final TextView tvRuleTip;

  @NonNull
  public final TextView tvTimeTip;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout puts under v_line.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which passes each of the 22 views after its null
   * check.
   */
  private DialogTabConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull ConstraintLayout clApp,
      @NonNull ConstraintLayout clKeyword, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clRule, @NonNull ConstraintLayout clTime, @NonNull EditText etName,
      @NonNull ImageView ivAppMore, @NonNull ImageView ivKeywordMore,
      @NonNull ImageView ivRuleMore, @NonNull ImageView ivTimeMore,
      @NonNull LinearLayout llSetting, @NonNull MaxHeightRecyclerView rvApp,
      @NonNull MaxHeightRecyclerView rvKeyword, @NonNull MaxHeightRecyclerView rvRule,
      @NonNull TextView tvAll, @NonNull TextView tvAppTip, @NonNull TextView tvConfirm,
      @NonNull TextView tvKeywordTip, @NonNull TextView tvRuleTip, @NonNull TextView tvTimeTip,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clApp = clApp;
    this.clKeyword = clKeyword;
    this.clName = clName;
    this.clRule = clRule;
    this.clTime = clTime;
    this.etName = etName;
    this.ivAppMore = ivAppMore;
    this.ivKeywordMore = ivKeywordMore;
    this.ivRuleMore = ivRuleMore;
    this.ivTimeMore = ivTimeMore;
    this.llSetting = llSetting;
    this.rvApp = rvApp;
    this.rvKeyword = rvKeyword;
    this.rvRule = rvRule;
    this.tvAll = tvAll;
    this.tvAppTip = tvAppTip;
    this.tvConfirm = tvConfirm;
    this.tvKeywordTip = tvKeywordTip;
    this.tvRuleTip = tvRuleTip;
    this.tvTimeTip = tvTimeTip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTabConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached, with no parent; the caller must add getRoot() somewhere
    // before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTabConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build the root's layout params from
    // that parent while this method controls attachment itself. With attachToParent true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_tab_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTabConfigBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and read only after a break, so it names the first view
    // missing in this sequence. For example, if every view up to tv_all is found but tv_all is
    // not, the block exits at that step with id equal to R.id.tv_all, and later views such as
    // tv_app_tip are never searched. Reordering the steps changes which id is reported when
    // several views are absent.
    missingId: {
      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_app;
      ConstraintLayout clApp = ViewBindings.findChildViewById(rootView, id);
      if (clApp == null) {
        break missingId;
      }

      id = R.id.cl_keyword;
      ConstraintLayout clKeyword = ViewBindings.findChildViewById(rootView, id);
      if (clKeyword == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_rule;
      ConstraintLayout clRule = ViewBindings.findChildViewById(rootView, id);
      if (clRule == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_app_more;
      ImageView ivAppMore = ViewBindings.findChildViewById(rootView, id);
      if (ivAppMore == null) {
        break missingId;
      }

      id = R.id.iv_keyword_more;
      ImageView ivKeywordMore = ViewBindings.findChildViewById(rootView, id);
      if (ivKeywordMore == null) {
        break missingId;
      }

      id = R.id.iv_rule_more;
      ImageView ivRuleMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleMore == null) {
        break missingId;
      }

      id = R.id.iv_time_more;
      ImageView ivTimeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeMore == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      // llSetting is a LinearLayout child inside the ConstraintLayout root; the type here must
      // match the layout or the assignment fails with ClassCastException.
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.rv_app;
      // The three list views share the MaxHeightRecyclerView type, so each one needs the same
      // class in the layout for its lookup to succeed.
      MaxHeightRecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      id = R.id.rv_keyword;
      MaxHeightRecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.rv_rule;
      MaxHeightRecyclerView rvRule = ViewBindings.findChildViewById(rootView, id);
      if (rvRule == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_app_tip;
      TextView tvAppTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_keyword_tip;
      TextView tvKeywordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordTip == null) {
        break missingId;
      }

      id = R.id.tv_rule_tip;
      TextView tvRuleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTip == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here; a layout with any other root type makes this
      // cast throw ClassCastException even when all 22 children are present.
      return new DialogTabConfigBinding((ConstraintLayout) rootView, btnDelete, clApp, clKeyword,
          clName, clRule, clTime, etName, ivAppMore, ivKeywordMore, ivRuleMore, ivTimeMore,
          llSetting, rvApp, rvKeyword, rvRule, tvAll, tvAppTip, tvConfirm, tvKeywordTip, tvRuleTip,
          tvTimeTip, vLine);
    }
    // getResourceName gives the full package:type/entry form, for example
    // "com.brisarex.magicnotice:id/v_line" when v_line is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
