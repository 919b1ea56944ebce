/*
 * Binds the fragment_index layout: a ConstraintLayout root holding three FrameLayouts, three
 * ImageViews, a LinearLayout, an MTabLayoutView, two TextViews and a ViewPager2. Both inflate
 * overloads load the layout and pass the root to bind. bind resolves the eleven children by id in
 * field order. It returns a holder carrying all of them, or throws a NullPointerException naming
 * the first id it could not find. getRoot returns the root, cast to ConstraintLayout.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.MTabLayoutView;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCleanData;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivCleanData;

  @NonNull
  public final ImageView ivRunStatus;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llIndexTab;

  /**
   * Despite its ll prefix, this field is a FrameLayout. In bind the lookup assigns to a
   * FrameLayout, so the view with this id must be one, or that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout llTabSet;

  @NonNull
  public final MTabLayoutView tabLayout;

  @NonNull
  public final TextView tvNoticeCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so bind is the only entry point, and bind passes views in only
   * after checking that none of them is null.
   */
  private FragmentIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCleanData, @NonNull FrameLayout flSearch,
      @NonNull ImageView ivCleanData, @NonNull ImageView ivRunStatus, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llIndexTab, @NonNull FrameLayout llTabSet,
      @NonNull MTabLayoutView tabLayout, @NonNull TextView tvNoticeCount,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flCleanData = flCleanData;
    this.flSearch = flSearch;
    this.ivCleanData = ivCleanData;
    this.ivRunStatus = ivRunStatus;
    this.ivSearch = ivSearch;
    this.llIndexTab = llIndexTab;
    this.llTabSet = llTabSet;
    this.tabLayout = tabLayout;
    this.tvNoticeCount = tvNoticeCount;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The view is attached by the
    // addView below only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each null lookup breaks to the throw after this block. If flCleanData through ivSearch are
    // found but llIndexTab is absent, id still holds R.id.llIndexTab when the break lands. The
    // message then names that entry, and the four later lookups never run.
    missingId: {
      id = R.id.flCleanData;
      FrameLayout flCleanData = ViewBindings.findChildViewById(rootView, id);
      if (flCleanData == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ivCleanData;
      ImageView ivCleanData = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanData == null) {
        break missingId;
      }

      id = R.id.ivRunStatus;
      ImageView ivRunStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRunStatus == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llIndexTab;
      LinearLayout llIndexTab = ViewBindings.findChildViewById(rootView, id);
      if (llIndexTab == null) {
        break missingId;
      }

      id = R.id.llTabSet;
      FrameLayout llTabSet = ViewBindings.findChildViewById(rootView, id);
      if (llTabSet == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MTabLayoutView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvNoticeCount;
      TextView tvNoticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException after every lookup has succeeded.
      return new FragmentIndexBinding((ConstraintLayout) rootView, flCleanData, flSearch,
          ivCleanData, ivRunStatus, ivSearch, llIndexTab, llTabSet, tabLayout, tvNoticeCount,
          tvTitle, viewPager);
    }
    // Resolves the id left by the failed lookup into its package:type/entry name, so the exception
    // tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
