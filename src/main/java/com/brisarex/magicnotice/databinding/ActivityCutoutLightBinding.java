/*
 * Gives typed access to the cutout-light screen's views, including its custom rocker,
 * light-preview and step seek bar widgets. inflate creates the tree from
 * R.layout.activity_cutout_light and delegates to bind. bind looks up eleven child views by id in
 * field order and either builds the binding or throws a NullPointerException naming the first id
 * it could not find. The root, a ConstraintLayout, is taken by cast rather than lookup.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.RockerView;
import com.brisarex.magicnotice.ui.view.ShowLightView;
import com.brisarex.magicnotice.ui.view.StepSeekBar;

public final class ActivityCutoutLightBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and cast to ConstraintLayout; a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout cutoutLightOpt;

  @NonNull
  public final RockerView cutoutRockerBottom;

  @NonNull
  public final RockerView cutoutRockerLeft;

  @NonNull
  public final RockerView cutoutRockerRight;

  @NonNull
  public final RockerView cutoutRockerTop;

  @NonNull
  public final ShowLightView cutoutShowLight;

  /**
   * The field name follows the layout id cutout_ssb_raidus in camel case, so renaming that id in
   * the layout renames this field and breaks its callers.
   */
  @NonNull
  public final StepSeekBar cutoutSsbRaidus;

  @NonNull
  public final TextView cutoutTvRaidus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every view has been found non-null.
   */
  private ActivityCutoutLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull ConstraintLayout cutoutLightOpt, @NonNull RockerView cutoutRockerBottom,
      @NonNull RockerView cutoutRockerLeft, @NonNull RockerView cutoutRockerRight,
      @NonNull RockerView cutoutRockerTop, @NonNull ShowLightView cutoutShowLight,
      @NonNull StepSeekBar cutoutSsbRaidus, @NonNull TextView cutoutTvRaidus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cutoutLightOpt = cutoutLightOpt;
    this.cutoutRockerBottom = cutoutRockerBottom;
    this.cutoutRockerLeft = cutoutRockerLeft;
    this.cutoutRockerRight = cutoutRockerRight;
    this.cutoutRockerTop = cutoutRockerTop;
    this.cutoutShowLight = cutoutShowLight;
    this.cutoutSsbRaidus = cutoutSsbRaidus;
    this.cutoutTvRaidus = cutoutTvRaidus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutoutLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutoutLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // happens through the explicit addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_cutout_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutoutLightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is written before each lookup so that, after a break, the code below the block still
    // knows which lookup failed.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cutout_light_opt;
      ConstraintLayout cutoutLightOpt = ViewBindings.findChildViewById(rootView, id);
      if (cutoutLightOpt == null) {
        break missingId;
      }

      id = R.id.cutout_rocker_bottom;
      // findChildViewById is generic and takes its type from this assignment, so a view with this
      // id but another class throws ClassCastException instead of leading to the missing-id
      // message.
      RockerView cutoutRockerBottom = ViewBindings.findChildViewById(rootView, id);
      if (cutoutRockerBottom == null) {
        break missingId;
      }

      id = R.id.cutout_rocker_left;
      RockerView cutoutRockerLeft = ViewBindings.findChildViewById(rootView, id);
      if (cutoutRockerLeft == null) {
        break missingId;
      }

      id = R.id.cutout_rocker_right;
      RockerView cutoutRockerRight = ViewBindings.findChildViewById(rootView, id);
      if (cutoutRockerRight == null) {
        break missingId;
      }

      id = R.id.cutout_rocker_top;
      RockerView cutoutRockerTop = ViewBindings.findChildViewById(rootView, id);
      if (cutoutRockerTop == null) {
        break missingId;
      }

      id = R.id.cutout_show_light;
      ShowLightView cutoutShowLight = ViewBindings.findChildViewById(rootView, id);
      if (cutoutShowLight == null) {
        break missingId;
      }

      id = R.id.cutout_ssb_raidus;
      StepSeekBar cutoutSsbRaidus = ViewBindings.findChildViewById(rootView, id);
      if (cutoutSsbRaidus == null) {
        break missingId;
      }

      id = R.id.cutout_tv_raidus;
      TextView cutoutTvRaidus = ViewBindings.findChildViewById(rootView, id);
      if (cutoutTvRaidus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCutoutLightBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          cutoutLightOpt, cutoutRockerBottom, cutoutRockerLeft, cutoutRockerRight, cutoutRockerTop,
          cutoutShowLight, cutoutSsbRaidus, cutoutTvRaidus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
