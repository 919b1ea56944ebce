/*
 * Inflates the fragment_cr_time layout, or binds an existing tree, and unlike the sibling bindings
 * expects a LinearLayout as root. Alongside a FilterConfigView it exposes two FrameLayouts and two
 * LinearLayouts, each looked up by id in bind. The inflate overloads delegate to bind, the only
 * caller of the private constructor, so a returned binding has all five child fields set.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.FilterConfigView;

public final class FragmentCrTimeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and the cast in bind requires the layout
   * root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterConfigView filterConfig;

  @NonNull
  public final FrameLayout flEndTime;

  @NonNull
  public final FrameLayout flStartTime;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  private FragmentCrTimeBinding(@NonNull LinearLayout rootView,
      @NonNull FilterConfigView filterConfig, @NonNull FrameLayout flEndTime,
      @NonNull FrameLayout flStartTime, @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llStartTime) {
    this.rootView = rootView;
    this.filterConfig = filterConfig;
    this.flEndTime = flEndTime;
    this.flStartTime = flStartTime;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root receive layout parameters from it while the inflater still
    // returns the root itself. Attaching is left to addView, which throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.fragment_cr_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrTimeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups go filter_config, fl_end_time, fl_start_time, ll_end_time, ll_start_time, with end
    // before start in each pair. If fl_start_time and ll_end_time are both missing, the exception
    // names fl_start_time.
    missingId: {
      id = R.id.filter_config;
      FilterConfigView filterConfig = ViewBindings.findChildViewById(rootView, id);
      if (filterConfig == null) {
        break missingId;
      }

      id = R.id.fl_end_time;
      FrameLayout flEndTime = ViewBindings.findChildViewById(rootView, id);
      if (flEndTime == null) {
        break missingId;
      }

      id = R.id.fl_start_time;
      FrameLayout flStartTime = ViewBindings.findChildViewById(rootView, id);
      if (flStartTime == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      // A ConstraintLayout or any other root that is not a LinearLayout throws a
      // ClassCastException at this cast, after all lookups have succeeded.
      return new FragmentCrTimeBinding((LinearLayout) rootView, filterConfig, flEndTime, flStartTime,
          llEndTime, llStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
