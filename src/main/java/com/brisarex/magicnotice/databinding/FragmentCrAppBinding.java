/*
 * Inflates the fragment_cr_app layout, or binds an existing tree, and exposes the root
 * ConstraintLayout with an EditText, a FilterConfigView and a RecyclerView. Both inflate paths
 * finish in bind, the only caller of the private constructor, so all three child fields are set
 * whenever a binding is returned.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.FilterConfigView;

public final class FragmentCrAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAppSearch;

  @NonNull
  public final FilterConfigView filterConfig;

  @NonNull
  public final RecyclerView rvList;

  private FragmentCrAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAppSearch, @NonNull FilterConfigView filterConfig,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.etAppSearch = etAppSearch;
    this.filterConfig = filterConfig;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from parent without adding
    // it. The explicit addView that follows performs the attach.
    View root = inflater.inflate(R.layout.fragment_cr_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrAppBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups run in the order et_app_search, filter_config, rv_list. The first one that returns
    // null ends the block, and id still holds that child's id for the message below.
    missingId: {
      id = R.id.et_app_search;
      EditText etAppSearch = ViewBindings.findChildViewById(rootView, id);
      if (etAppSearch == null) {
        break missingId;
      }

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

      // The cast assumes the root of the inflated or supplied tree is a ConstraintLayout, and any
      // other root type throws a ClassCastException here.
      return new FragmentCrAppBinding((ConstraintLayout) rootView, etAppSearch, filterConfig,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
