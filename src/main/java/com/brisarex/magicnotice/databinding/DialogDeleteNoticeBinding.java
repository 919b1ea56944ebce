/*
 * Binds the dialog_delete_notice layout to typed fields for its filter area: a time frame, a
 * filter row, app, rule and time labels, cancel and confirm texts and a divider. inflate builds
 * the view tree and passes its root to bind, which may also be called alone. bind looks up eight
 * children by ID in a fixed order and returns a binding only when every lookup finds a view,
 * otherwise it throws with the resource name of the first one not found.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class DialogDeleteNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFilterTime;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFilterApp;

  @NonNull
  public final TextView tvFilterRule;

  @NonNull
  public final TextView tvFilterTime;

  @NonNull
  public final View vLine;

  private DialogDeleteNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFilterTime, @NonNull LinearLayout llFilter,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvFilterApp,
      @NonNull TextView tvFilterRule, @NonNull TextView tvFilterTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.flFilterTime = flFilterTime;
    this.llFilter = llFilter;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvFilterApp = tvFilterApp;
    this.tvFilterRule = tvFilterRule;
    this.tvFilterTime = tvFilterTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the dialog's root view itself, which bind needs to search from.
    View root = inflater.inflate(R.layout.dialog_delete_notice, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each ID is stored before its lookup so a break leaves id pointing at the view that was not
    // found. With tv_cancel and v_line both absent, the search stops at tv_cancel and the message
    // names it.
    missingId: {
      id = R.id.fl_filter_time;
      // findChildViewById searches beneath rootView and yields null when no view has the ID.
      FrameLayout flFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (flFilterTime == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_filter_app;
      TextView tvFilterApp = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterApp == null) {
        break missingId;
      }

      id = R.id.tv_filter_rule;
      TextView tvFilterRule = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterRule == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      TextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Every one of the eight views was found; a root of a type other than ConstraintLayout
      // throws ClassCastException here.
      return new DialogDeleteNoticeBinding((ConstraintLayout) rootView, flFilterTime, llFilter,
          tvCancel, tvConfirm, tvFilterApp, tvFilterRule, tvFilterTime, vLine);
    }
    // Resolves the failed ID to its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
