/*
 * Holds typed references to every view the config-test screen needs, so callers skip repeated
 * findViewById calls. inflate creates the tree from R.layout.activity_config_test and hands the
 * root to bind. bind resolves seventeen child views by id in a fixed order and passes them to the
 * private constructor, or throws a NullPointerException naming the first id it cannot find. The
 * root is a NestedScrollView and is stored twice, as rootView and as nestedScrollView.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.view.MaxHeightRecyclerView;
import com.brisarex.magicnotice.R;

public final class ActivityConfigTestBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to NestedScrollView, so a root of a
   * different type fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ConstraintLayout clSelectNotice;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTimeMore;

  @NonNull
  public final LinearLayout llConfigTest;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Filled in bind from the root itself rather than by id, so it is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed with the common MaxHeightRecyclerView; if the view under rvLog has another class, bind
   * fails with ClassCastException at the assignment instead of reporting a missing id.
   */
  @NonNull
  public final MaxHeightRecyclerView rvLog;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvNoticeSelect;

  @NonNull
  public final TextView tvRuleName;

  @NonNull
  public final TextView tvTestResult;

  @NonNull
  public final TextView tvTimeSelect;

  @NonNull
  public final TextView tvTimeTip;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private ActivityConfigTestBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clNotice, @NonNull ConstraintLayout clSelectNotice,
      @NonNull ConstraintLayout clTime, @NonNull EditText etContent, @NonNull EditText etTitle,
      @NonNull ImageView ivLoad, @NonNull ImageView ivLogo, @NonNull ImageView ivTimeMore,
      @NonNull LinearLayout llConfigTest, @NonNull LinearLayout llRoot,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaxHeightRecyclerView rvLog,
      @NonNull TextView tvLoad, @NonNull TextView tvNoticeSelect, @NonNull TextView tvRuleName,
      @NonNull TextView tvTestResult, @NonNull TextView tvTimeSelect, @NonNull TextView tvTimeTip) {
    this.rootView = rootView;
    this.clNotice = clNotice;
    this.clSelectNotice = clSelectNotice;
    this.clTime = clTime;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivLoad = ivLoad;
    this.ivLogo = ivLogo;
    this.ivTimeMore = ivTimeMore;
    this.llConfigTest = llConfigTest;
    this.llRoot = llRoot;
    this.nestedScrollView = nestedScrollView;
    this.rvLog = rvLog;
    this.tvLoad = tvLoad;
    this.tvNoticeSelect = tvNoticeSelect;
    this.tvRuleName = tvRuleName;
    this.tvTestResult = tvTestResult;
    this.tvTimeSelect = tvTimeSelect;
    this.tvTimeTip = tvTimeTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent, when present, only supplies layout params for
    // the root; the addView below then attaches it, and a true flag with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.activity_config_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks past the return; id is assigned before every lookup so that after
    // the break it still holds the id that failed.
    missingId: {
      id = R.id.clNotice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.clSelectNotice;
      ConstraintLayout clSelectNotice = ViewBindings.findChildViewById(rootView, id);
      if (clSelectNotice == null) {
        break missingId;
      }

      id = R.id.clTime;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivLoad;
      ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivTimeMore;
      ImageView ivTimeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeMore == null) {
        break missingId;
      }

      id = R.id.llConfigTest;
      LinearLayout llConfigTest = ViewBindings.findChildViewById(rootView, id);
      if (llConfigTest == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it is cast rather than searched; findChildViewById
      // only looks below the root.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.rvLog;
      MaxHeightRecyclerView rvLog = ViewBindings.findChildViewById(rootView, id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.tvLoad;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tvNoticeSelect;
      TextView tvNoticeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeSelect == null) {
        break missingId;
      }

      id = R.id.tvRuleName;
      TextView tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      id = R.id.tvTestResult;
      TextView tvTestResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTestResult == null) {
        break missingId;
      }

      id = R.id.tvTimeSelect;
      TextView tvTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelect == null) {
        break missingId;
      }

      id = R.id.tvTimeTip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      // rootView and nestedScrollView receive the same object from two casts.
      return new ActivityConfigTestBinding((NestedScrollView) rootView, clNotice, clSelectNotice,
          clTime, etContent, etTitle, ivLoad, ivLogo, ivTimeMore, llConfigTest, llRoot,
          nestedScrollView, rvLog, tvLoad, tvNoticeSelect, tvRuleName, tvTestResult, tvTimeSelect,
          tvTimeTip);
    }
    // Reached only after a break; converts the numeric id to its full resource name, so a missing
    // tvRuleName gives a message ending in id/tvRuleName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
