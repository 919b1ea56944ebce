/*
 * Holds references to the views of the activity_not_read_list layout, whose root is a
 * LinearLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * finds five child views by id and takes refreshLayout directly from the root. It then builds the
 * instance, or throws on the first missing child with that child's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.page.PageView;
import com.brisarex.magicnotice.R;

public final class ActivityNotReadListBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as refreshLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSortTime;

  @NonNull
  public final PageView pageViewResult;

  /**
   * Not found by id: bind casts the root itself, so this field and rootView always refer to one
   * view.
   */
  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNoticeList;

  @NonNull
  public final TextView tvRuleName;

  @NonNull
  public final TextView tvSortTime;

  private ActivityNotReadListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSortTime, @NonNull PageView pageViewResult,
      @NonNull LinearLayout refreshLayout, @NonNull RecyclerView rvNoticeList,
      @NonNull TextView tvRuleName, @NonNull TextView tvSortTime) {
    this.rootView = rootView;
    this.ivSortTime = ivSortTime;
    this.pageViewResult = pageViewResult;
    this.refreshLayout = refreshLayout;
    this.rvNoticeList = rvNoticeList;
    this.tvRuleName = tvRuleName;
    this.tvSortTime = tvSortTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotReadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotReadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Sized against parent but attached only in the next step, which dereferences parent and so
    // needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_not_read_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotReadListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_sort_time;
      ImageView ivSortTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSortTime == null) {
        break missingId;
      }

      id = R.id.page_view_result;
      PageView pageViewResult = ViewBindings.findChildViewById(rootView, id);
      if (pageViewResult == null) {
        break missingId;
      }

      // No id is assigned before this cast, so a root that is not a LinearLayout throws a
      // ClassCastException here instead of going through the missing-view path.
      LinearLayout refreshLayout = (LinearLayout) rootView;

      id = R.id.rv_notice_list;
      RecyclerView rvNoticeList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoticeList == null) {
        break missingId;
      }

      id = R.id.tv_rule_name;
      TextView tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      // Example: if only tv_sort_time is absent, the earlier views are found, id ends at
      // R.id.tv_sort_time, and the message names it.
      id = R.id.tv_sort_time;
      TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTime == null) {
        break missingId;
      }

      return new ActivityNotReadListBinding((LinearLayout) rootView, ivSortTime, pageViewResult,
          refreshLayout, rvNoticeList, tvRuleName, tvSortTime);
    }
    // Only a break reaches here; getResourceName turns the stored id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
