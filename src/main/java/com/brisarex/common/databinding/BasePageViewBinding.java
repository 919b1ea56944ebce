/*
 * Binds the base_page_view layout, a FrameLayout root that contains one PageView exposed as
 * pageView. inflate creates the tree and passes it to bind. bind checks that the page_view id
 * exists under the root before building the binding, and otherwise throws a NullPointerException
 * naming it.
 */
package com.brisarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.R;
import com.brisarex.common.page.PageView;

public final class BasePageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PageView pageView;

  private BasePageViewBinding(@NonNull FrameLayout rootView, @NonNull PageView pageView) {
    this.rootView = rootView;
    this.pageView = pageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view joins it through addView, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePageViewBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.page_view;
      // findChildViewById is generic, so this assignment casts. A view with id page_view that is
      // not a PageView throws ClassCastException instead of the missing-view error.
      PageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast fails.
      return new BasePageViewBinding((FrameLayout) rootView, pageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
