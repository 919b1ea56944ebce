/*
 * Gives typed access to the expose-data layout: a ConstraintLayout root and the FrameLayout
 * fl_expose inside it. inflate creates the tree and defers to bind, which returns the binding once
 * fl_expose is found and otherwise throws NullPointerException with that id's resource name.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ActivityExposeDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flExpose;

  private ActivityExposeDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flExpose) {
    this.rootView = rootView;
    this.flExpose = flExpose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExposeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExposeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expose_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExposeDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.fl_expose;
      FrameLayout flExpose = ViewBindings.findChildViewById(rootView, id);
      if (flExpose == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; only its child fl_expose is
      // searched by id.
      return new ActivityExposeDataBinding((ConstraintLayout) rootView, flExpose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
