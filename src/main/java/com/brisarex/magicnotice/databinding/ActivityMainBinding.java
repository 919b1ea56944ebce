/*
 * Holds direct references to the views of the activity_main layout, so callers read fields instead
 * of searching the view tree. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child by id and builds the instance through the private constructor.
 * It can also be called on a root inflated elsewhere, and any missing view stops binding with an
 * exception that names its resource.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brisarex.magicnotice.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the given root to
   * ConstraintLayout, so a root of another type fails with a ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout clWranTip;

  @NonNull
  public final ImageView ivWarnTip;

  @NonNull
  public final TextView tvWarnApply;

  @NonNull
  public final TextView tvWarnTip;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout clWranTip,
      @NonNull ImageView ivWarnTip, @NonNull TextView tvWarnApply, @NonNull TextView tvWarnTip,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.clWranTip = clWranTip;
    this.ivWarnTip = ivWarnTip;
    this.tvWarnApply = tvWarnApply;
    this.tvWarnTip = tvWarnTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's LayoutParams from, so its
   * layout_ attributes take effect only once the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still sizes the root for that parent; attaching
    // happens separately below, which is why a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Example: if bottom_navigation is found but cl_wran_tip is not, id stays at
      // R.id.cl_wran_tip, the remaining lookups are skipped, and the exception names that id.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.cl_wran_tip;
      ConstraintLayout clWranTip = ViewBindings.findChildViewById(rootView, id);
      if (clWranTip == null) {
        break missingId;
      }

      id = R.id.iv_warn_tip;
      ImageView ivWarnTip = ViewBindings.findChildViewById(rootView, id);
      if (ivWarnTip == null) {
        break missingId;
      }

      id = R.id.tv_warn_apply;
      TextView tvWarnApply = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnApply == null) {
        break missingId;
      }

      id = R.id.tv_warn_tip;
      TextView tvWarnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, clWranTip,
          ivWarnTip, tvWarnApply, tvWarnTip, viewPager);
    }
    // Reached only through a break, so id holds the first missing view; getResourceName turns the
    // number into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
