/*
 * Binds the activity_tab_config layout to typed fields for a floating action button, a list and a
 * tip text under a ConstraintLayout root. inflate creates the view tree and passes its root to
 * bind, which can also wrap a view inflated elsewhere. bind finds fab_new, rv_list and tv_tip in
 * that order and only builds the binding when none is missing, otherwise it throws with the
 * resource name of the first one absent.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brisarex.magicnotice.R;

public final class ActivityTabConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabNew;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTip;

  private ActivityTabConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabNew, @NonNull RecyclerView rvList, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.fabNew = fabNew;
    this.rvList = rvList;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields the layout root itself, which bind needs; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_tab_config, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each failed lookup jumps past the constructor with id set to the view that was not found; if
    // both rv_list and tv_tip are missing, only rv_list is reported.
    missingId: {
      id = R.id.fab_new;
      // findChildViewById returns null when no view under rootView has this ID.
      FloatingActionButton fabNew = ViewBindings.findChildViewById(rootView, id);
      if (fabNew == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached once all three views exist; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityTabConfigBinding((ConstraintLayout) rootView, fabNew, rvList, tvTip);
    }
    // Converts the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
