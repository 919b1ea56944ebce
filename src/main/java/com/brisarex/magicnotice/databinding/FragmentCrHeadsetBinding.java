/*
 * Inflates the fragment_cr_headset layout, or binds an existing tree, and holds the root
 * ConstraintLayout with a FilterConfigView and a RecyclerView. Both inflate overloads route
 * through bind, which checks both ids before building the instance, so neither child field is ever
 * null.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.FilterConfigView;

public final class FragmentCrHeadsetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterConfigView filterConfig;

  @NonNull
  public final RecyclerView rvList;

  private FragmentCrHeadsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterConfigView filterConfig, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.filterConfig = filterConfig;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrHeadsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrHeadsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout parameters, and attachment happens on
    // the next lines. This way bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_cr_headset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrHeadsetBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // filter_config is checked before rv_list, so when both are missing the exception names
    // filter_config.
    missingId: {
      id = R.id.filter_config;
      FilterConfigView filterConfig = ViewBindings.findChildViewById(rootView, id);
      if (filterConfig == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentCrHeadsetBinding((ConstraintLayout) rootView, filterConfig, rvList);
    }
    // The message is built from the resource name of whichever id was current at the break, for
    // example the rv_list entry when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
