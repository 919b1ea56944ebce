/*
 * Holds direct references to seventeen views of the activity_make_scheduler layout plus its
 * ConstraintLayout root. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up each view by id in a fixed order and passes them all to the private constructor,
 * which only stores them. If any view is absent, binding stops at the first one missing in that
 * order and throws an exception naming its resource, so a layout missing several views reports
 * only one at a time.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.ConfigRuleTipView;
import com.brisarex.magicnotice.ui.view.MTabLayoutView;
import com.brisarex.magicnotice.ui.view.remind.RemindRepeatView;

/**
 * Every instance comes from bind, so all public fields point to views under the same root and are
 * never null.
 */
public final class ActivityMakeSchedulerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a layout whose root has
   * another type fails with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ConstraintLayout clCount;

  /**
   * Shares its type with crStartTime, so the two are told apart only by the id each was found
   * under.
   */
  @NonNull
  public final ConfigRuleTipView crEndTime;

  @NonNull
  public final ConfigRuleTipView crStartTime;

  @NonNull
  public final EditText edtCount;

  @NonNull
  public final FlexboxLayout flStartTime;

  @NonNull
  public final FrameLayout flTxt;

  /**
   * Has the same type as ivCountReduce, so these two fields are told apart only by the id each was
   * found under.
   */
  @NonNull
  public final ImageView ivCountAdd;

  @NonNull
  public final ImageView ivCountReduce;

  @NonNull
  public final MaterialButton mbNext;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RemindRepeatView rrvRepeat;

  @NonNull
  public final RecyclerView rvRepeat;

  @NonNull
  public final MTabLayoutView tabTxt;

  @NonNull
  public final TextView tvMockApp;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvTimeTip;

  /**
   * Arguments must follow the field order exactly; several share a type (the two
   * ConfigRuleTipViews, two ImageViews, two MaterialButtons and three TextViews), so a swapped
   * argument would still compile yet bind the wrong view.
   */
  private ActivityMakeSchedulerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull ConstraintLayout clCount,
      @NonNull ConfigRuleTipView crEndTime, @NonNull ConfigRuleTipView crStartTime,
      @NonNull EditText edtCount, @NonNull FlexboxLayout flStartTime, @NonNull FrameLayout flTxt,
      @NonNull ImageView ivCountAdd, @NonNull ImageView ivCountReduce,
      @NonNull MaterialButton mbNext, @NonNull NestedScrollView nestedScrollView,
      @NonNull RemindRepeatView rrvRepeat, @NonNull RecyclerView rvRepeat,
      @NonNull MTabLayoutView tabTxt, @NonNull TextView tvMockApp, @NonNull TextView tvRepeat,
      @NonNull TextView tvTimeTip) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clCount = clCount;
    this.crEndTime = crEndTime;
    this.crStartTime = crStartTime;
    this.edtCount = edtCount;
    this.flStartTime = flStartTime;
    this.flTxt = flTxt;
    this.ivCountAdd = ivCountAdd;
    this.ivCountReduce = ivCountReduce;
    this.mbNext = mbNext;
    this.nestedScrollView = nestedScrollView;
    this.rrvRepeat = rrvRepeat;
    this.rvRepeat = rvRepeat;
    this.tabTxt = tabTxt;
    this.tvMockApp = tvMockApp;
    this.tvRepeat = tvRepeat;
    this.tvTimeTip = tvTimeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized against parent but never attached here; a true attachToParent then adds it
    // explicitly and therefore requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_make_scheduler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeSchedulerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // btn_delete is checked first, so when it and later views are all absent the exception names
      // btn_delete and the rest are not looked up.
      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_count;
      ConstraintLayout clCount = ViewBindings.findChildViewById(rootView, id);
      if (clCount == null) {
        break missingId;
      }

      id = R.id.cr_end_time;
      ConfigRuleTipView crEndTime = ViewBindings.findChildViewById(rootView, id);
      if (crEndTime == null) {
        break missingId;
      }

      id = R.id.cr_start_time;
      ConfigRuleTipView crStartTime = ViewBindings.findChildViewById(rootView, id);
      if (crStartTime == null) {
        break missingId;
      }

      id = R.id.edt_count;
      EditText edtCount = ViewBindings.findChildViewById(rootView, id);
      if (edtCount == null) {
        break missingId;
      }

      // Example: if the first five views exist but fl_start_time does not, id holds
      // R.id.fl_start_time when the break happens, and that is the name reported.
      id = R.id.fl_start_time;
      FlexboxLayout flStartTime = ViewBindings.findChildViewById(rootView, id);
      if (flStartTime == null) {
        break missingId;
      }

      id = R.id.fl_txt;
      FrameLayout flTxt = ViewBindings.findChildViewById(rootView, id);
      if (flTxt == null) {
        break missingId;
      }

      id = R.id.iv_count_add;
      ImageView ivCountAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCountAdd == null) {
        break missingId;
      }

      id = R.id.iv_count_reduce;
      ImageView ivCountReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivCountReduce == null) {
        break missingId;
      }

      id = R.id.mb_next;
      MaterialButton mbNext = ViewBindings.findChildViewById(rootView, id);
      if (mbNext == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rrv_repeat;
      RemindRepeatView rrvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rrvRepeat == null) {
        break missingId;
      }

      id = R.id.rv_repeat;
      RecyclerView rvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rvRepeat == null) {
        break missingId;
      }

      id = R.id.tab_txt;
      MTabLayoutView tabTxt = ViewBindings.findChildViewById(rootView, id);
      if (tabTxt == null) {
        break missingId;
      }

      id = R.id.tv_mock_app;
      TextView tvMockApp = ViewBindings.findChildViewById(rootView, id);
      if (tvMockApp == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      // Last lookup; once tv_time_tip is found every local is non-null and the constructor call
      // below can run.
      id = R.id.tv_time_tip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      // The cast uses the view passed in, so bind works only on a root that is itself a
      // ConstraintLayout.
      return new ActivityMakeSchedulerBinding((ConstraintLayout) rootView, btnDelete, clCount,
          crEndTime, crStartTime, edtCount, flStartTime, flTxt, ivCountAdd, ivCountReduce, mbNext,
          nestedScrollView, rrvRepeat, rvRepeat, tabTxt, tvMockApp, tvRepeat, tvTimeTip);
    }
    // Only a break reaches here, so id is the first missing view's id; getResourceName renders it
    // as a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
