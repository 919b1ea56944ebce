/*
 * Inflates the fragment_cb_widget layout, or wraps an existing view, and keeps only the root
 * ConstraintLayout because no child views are looked up by id. Calls flow from either inflate
 * overload into bind.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brisarex.magicnotice.R;

public final class FragmentCbWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCbWidgetBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cb_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCbWidgetBinding bind(@NonNull View rootView) {
    // There are no child lookups here to fail, so a null root is rejected explicitly. A non-null
    // view that is not a ConstraintLayout instead fails at the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCbWidgetBinding((ConstraintLayout) rootView);
  }
}
