/*
 * Binds the fragment_index_item layout: a ConstraintLayout root with a FloatingActionButton, a
 * PageView, an MRefreshLayout and a RecyclerView. Both inflate overloads load the layout and pass
 * the root to bind. bind looks up the four children by id in that order. It returns a holder only
 * when all four are found; otherwise it throws a NullPointerException naming the first missing id.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brisarex.common.page.PageView;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.refresh.MRefreshLayout;

public final class FragmentIndexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final PageView pageViewResult;

  @NonNull
  public final MRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentIndexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabTop, @NonNull PageView pageViewResult,
      @NonNull MRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.fabTop = fabTop;
    this.pageViewResult = pageViewResult;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // A failed lookup breaks past the return to the throw, carrying that lookup's id. For example,
    // with fabTop and pageViewResult found but refreshLayout missing, the message names
    // refreshLayout and rvList is never looked up.
    missingId: {
      id = R.id.fabTop;
      FloatingActionButton fabTop = ViewBindings.findChildViewById(rootView, id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.pageViewResult;
      PageView pageViewResult = ViewBindings.findChildViewById(rootView, id);
      if (pageViewResult == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other type throws
      // ClassCastException.
      return new FragmentIndexItemBinding((ConstraintLayout) rootView, fabTop, pageViewResult,
          refreshLayout, rvList);
    }
    // Turns the id kept from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
