/*
 * Inflates the fragment_cr_direction layout, or binds an existing tree, and keeps the root
 * ConstraintLayout and a single required FilterConfigView child. The inflate overloads delegate to
 * bind, the only caller of the private constructor.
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
import com.brisarex.magicnotice.ui.view.FilterConfigView;

public final class FragmentCrDirectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterConfigView filterConfig;

  private FragmentCrDirectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterConfigView filterConfig) {
    this.rootView = rootView;
    this.filterConfig = filterConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cr_direction, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added here by
    // addView rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrDirectionBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Even with a single lookup, the labeled block keeps the same shape as the other bindings: a
    // missing filter_config breaks out and is reported by its resource name.
    missingId: {
      id = R.id.filter_config;
      FilterConfigView filterConfig = ViewBindings.findChildViewById(rootView, id);
      if (filterConfig == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast rather than in the lookup.
      return new FragmentCrDirectionBinding((ConstraintLayout) rootView, filterConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
