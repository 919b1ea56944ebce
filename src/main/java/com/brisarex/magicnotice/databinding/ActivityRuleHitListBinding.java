/*
 * Holds references to the views of the activity_rule_hit_list layout, whose root is an
 * MRefreshLayout. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up three children by id and takes refreshLayout from the root itself. It then builds the
 * instance, or throws with the resource name of the first child not found.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.page.PageView;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.refresh.MRefreshLayout;

public final class ActivityRuleHitListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as refreshLayout.
   */
  @NonNull
  private final MRefreshLayout rootView;

  @NonNull
  public final PageView pageViewResult;

  /**
   * Not found by id: bind casts the root to MRefreshLayout, so this field and rootView always hold
   * one view.
   */
  @NonNull
  public final MRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNoticeList;

  @NonNull
  public final TextView tvRuleName;

  private ActivityRuleHitListBinding(@NonNull MRefreshLayout rootView,
      @NonNull PageView pageViewResult, @NonNull MRefreshLayout refreshLayout,
      @NonNull RecyclerView rvNoticeList, @NonNull TextView tvRuleName) {
    this.rootView = rootView;
    this.pageViewResult = pageViewResult;
    this.refreshLayout = refreshLayout;
    this.rvNoticeList = rvNoticeList;
    this.tvRuleName = tvRuleName;
  }

  @Override
  @NonNull
  public MRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleHitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleHitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Sized for parent but not attached here; attachToParent true then adds it to parent, which
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_rule_hit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleHitListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.page_view_result;
      PageView pageViewResult = ViewBindings.findChildViewById(rootView, id);
      if (pageViewResult == null) {
        break missingId;
      }

      // No id is set before this cast, so a root of another type throws a ClassCastException
      // instead of the missing-view message.
      MRefreshLayout refreshLayout = (MRefreshLayout) rootView;

      id = R.id.rv_notice_list;
      RecyclerView rvNoticeList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoticeList == null) {
        break missingId;
      }

      // Example: if page_view_result and rv_notice_list are found but tv_rule_name is not, id is
      // R.id.tv_rule_name when the break happens.
      id = R.id.tv_rule_name;
      TextView tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      return new ActivityRuleHitListBinding((MRefreshLayout) rootView, pageViewResult, refreshLayout,
          rvNoticeList, tvRuleName);
    }
    // Only a break reaches here; the stored id is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
