/*
 * Binds the H5 layout's ConstraintLayout root to its SmoothProgressBar and MWebVIew children.
 * inflate builds the tree from R.layout.activity_h5 and passes the root to bind. bind resolves
 * progress_bar, then webview, by id and builds the binding, or throws a NullPointerException
 * naming the first one absent.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.web.MWebVIew;
import com.brisarex.magicnotice.ui.view.web.SmoothProgressBar;

public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmoothProgressBar progressBar;

  @NonNull
  public final MWebVIew webview;

  private ActivityH5Binding(@NonNull ConstraintLayout rootView,
      @NonNull SmoothProgressBar progressBar, @NonNull MWebVIew webview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView attaches the root when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With both views missing, the exception names progress_bar, because that lookup runs first
    // and breaks out before webview is tried.
    missingId: {
      id = R.id.progress_bar;
      SmoothProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      // The generic lookup infers MWebVIew from the assignment, so a view of another class under
      // this id fails with ClassCastException.
      MWebVIew webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityH5Binding((ConstraintLayout) rootView, progressBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
