/*
 * Wraps the activity_search layout so callers reach its keyword box, filter labels, refresh
 * layout, result list and page view through typed final fields instead of repeated lookups.
 * inflate builds the layout and hands its root to bind, and bind can also be called alone on an
 * existing view. bind looks up eight children by ID in a fixed order. It constructs the binding
 * only when every one is found, and otherwise throws with the name of the first missing ID.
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

public final class ActivitySearchBinding implements ViewBinding {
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
  public final TextView tvFilterEndDate;

  @NonNull
  public final TextView tvFilterRule;

  @NonNull
  public final TextView tvFilterStartDate;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etFilterKeyword,
      @NonNull PageView pageViewResult, @NonNull MRefreshLayout refreshLayout,
      @NonNull RecyclerView rvResult, @NonNull TextView tvFilterApp,
      @NonNull TextView tvFilterEndDate, @NonNull TextView tvFilterRule,
      @NonNull TextView tvFilterStartDate) {
    this.rootView = rootView;
    this.etFilterKeyword = etFilterKeyword;
    this.pageViewResult = pageViewResult;
    this.refreshLayout = refreshLayout;
    this.rvResult = rvResult;
    this.tvFilterApp = tvFilterApp;
    this.tvFilterEndDate = tvFilterEndDate;
    this.tvFilterRule = tvFilterRule;
    this.tvFilterStartDate = tvFilterStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's root rather than parent;
    // attaching, when asked for, happens by hand below so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found, so
    // the constructor is skipped. The checks run in this order, so when both tv_filter_app and
    // tv_filter_rule are absent, the message names tv_filter_app.
    missingId: {
      id = R.id.et_filter_keyword;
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

      id = R.id.tv_filter_end_date;
      TextView tvFilterEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterEndDate == null) {
        break missingId;
      }

      id = R.id.tv_filter_rule;
      TextView tvFilterRule = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterRule == null) {
        break missingId;
      }

      id = R.id.tv_filter_start_date;
      TextView tvFilterStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterStartDate == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, etFilterKeyword, pageViewResult,
          refreshLayout, rvResult, tvFilterApp, tvFilterEndDate, tvFilterRule, tvFilterStartDate);
    }
    // The only way into this code is a break from the block, and it turns the integer ID back into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
