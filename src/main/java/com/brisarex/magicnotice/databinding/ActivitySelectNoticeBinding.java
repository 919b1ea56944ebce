/*
 * Gives typed access to the activity_select_notice layout: a keyword field, app and rule filter
 * labels, a refresh layout, a result list and a page view. It uses the same inflate-then-bind path
 * as ActivitySearchBinding but checks six children instead of eight, with no date filter fields.
 * bind looks each child up by ID and returns a binding only when all are present, otherwise it
 * throws with the first missing ID.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.page.PageView;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.refresh.MRefreshLayout;

public final class ActivitySelectNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFilterKeyword;

  @NonNull
  public final PageView pageViewResult;

  @NonNull
  public final MRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvFilterApp;

  @NonNull
  public final TextView tvFilterRule;

  private ActivitySelectNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFilterKeyword, @NonNull PageView pageViewResult,
      @NonNull MRefreshLayout refreshLayout, @NonNull RecyclerView rvResult,
      @NonNull TextView tvFilterApp, @NonNull TextView tvFilterRule) {
    this.rootView = rootView;
    this.etFilterKeyword = etFilterKeyword;
    this.pageViewResult = pageViewResult;
    this.refreshLayout = refreshLayout;
    this.rvResult = rvResult;
    this.tvFilterApp = tvFilterApp;
    this.tvFilterRule = tvFilterRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root itself, so bind can search
    // beneath it whether or not a parent was given.
    View root = inflater.inflate(R.layout.activity_select_notice, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each step stores its ID before searching so that, on a null result, the break leaves id
    // naming the view not found; for example, a layout without rv_result stops here with id equal
    // to R.id.rv_result and never checks the two filter labels.
    missingId: {
      id = R.id.et_filter_keyword;
      // findChildViewById searches only below rootView and returns null when no view carries the
      // ID.
      EditText etFilterKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etFilterKeyword == null) {
        break missingId;
      }

      id = R.id.page_view_result;
      PageView pageViewResult = ViewBindings.findChildViewById(rootView, id);
      if (pageViewResult == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      MRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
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

      // All six views were found, so the binding is built; a root of another type than
      // LinearLayout throws ClassCastException here.
      return new ActivitySelectNoticeBinding((LinearLayout) rootView, etFilterKeyword,
          pageViewResult, refreshLayout, rvResult, tvFilterApp, tvFilterRule);
    }
    // Converts the stored ID into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
