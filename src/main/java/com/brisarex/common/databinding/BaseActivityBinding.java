/*
 * Binds the base_activity layout: it inflates it, finds its PageView child by id and keeps that
 * child with the LinearLayout root, throwing a NullPointerException that names the id when the
 * child is absent.
 */
package com.brisarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.R;
import com.brisarex.common.page.PageView;

public final class BaseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageView basePageView;

  private BaseActivityBinding(@NonNull LinearLayout rootView, @NonNull PageView basePageView) {
    this.rootView = rootView;
    this.basePageView = basePageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand afterwards, so root is always the
    // layout's own root view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup, so breaking out of the block leaves it naming the missing
    // view.
    missingId: {
      id = R.id.base_page_view;
      PageView basePageView = ViewBindings.findChildViewById(rootView, id);
      if (basePageView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws.
      return new BaseActivityBinding((LinearLayout) rootView, basePageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
