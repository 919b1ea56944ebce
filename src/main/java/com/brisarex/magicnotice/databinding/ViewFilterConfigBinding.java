/*
 * Binds the view_filter_config layout: a ConstraintLayout root holding a Switch and a tip
 * TextView. inflate creates the tree from the resource, optionally adds it to parent, and passes
 * it to bind. bind finds switch_filter then tv_config_tip by id and throws a NullPointerException
 * naming the first one missing.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ViewFilterConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switchFilter;

  @NonNull
  public final TextView tvConfigTip;

  private ViewFilterConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchFilter, @NonNull TextView tvConfigTip) {
    this.rootView = rootView;
    this.switchFilter = switchFilter;
    this.tvConfigTip = tvConfigTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, comes back for bind. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_filter_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterConfigBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.switch_filter;
      // Assigned to android.widget.Switch, so a view of another class at this id fails with
      // ClassCastException here rather than being reported as missing.
      Switch switchFilter = ViewBindings.findChildViewById(rootView, id);
      if (switchFilter == null) {
        break missingId;
      }

      id = R.id.tv_config_tip;
      TextView tvConfigTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigTip == null) {
        break missingId;
      }

      // Both children were found; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ViewFilterConfigBinding((ConstraintLayout) rootView, switchFilter, tvConfigTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
