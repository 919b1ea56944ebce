/*
 * Builds a typed holder for the view tree of the view_repeat_day layout, exposing its root
 * LinearLayout, a ScrollPickerView and two TextViews. Both inflate overloads end in bind. bind
 * looks up each child by id and creates the holder only when every child is found; otherwise it
 * throws, naming the first missing id.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.view.wheel.ScrollPickerView;
import com.brisarex.magicnotice.R;

public final class ViewRepeatDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollPickerView rvDay;

  @NonNull
  public final TextView tvDayName;

  @NonNull
  public final TextView tvDayTip;

  private ViewRepeatDayBinding(@NonNull LinearLayout rootView, @NonNull ScrollPickerView rvDay,
      @NonNull TextView tvDayName, @NonNull TextView tvDayTip) {
    this.rootView = rootView;
    this.rvDay = rvDay;
    this.tvDayName = tvDayName;
    this.tvDayTip = tvDayTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRepeatDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that gives no parent, so the root comes back detached and its layout params are
    // not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRepeatDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params, and the root is added by hand below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_repeat_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRepeatDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves that id behind. For example, a
    // layout lacking tv_day_name passes the first check and breaks at the second with id equal to
    // R.id.tv_day_name.
    missingId: {
      id = R.id.rv_day;
      ScrollPickerView rvDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_name;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tv_day_tip;
      TextView tvDayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed in is not a LinearLayout.
      return new ViewRepeatDayBinding((LinearLayout) rootView, rvDay, tvDayName, tvDayTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
