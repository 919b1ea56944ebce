/*
 * Binds layout fragment_cb_copy, whose ConstraintLayout root holds one required RecyclerView;
 * inflate passes the inflated root to bind, which returns a binding only if rv_rules is found and
 * otherwise throws a NullPointerException naming it.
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

public final class FragmentCbCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRules;

  private FragmentCbCopyBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvRules) {
    this.rootView = rootView;
    this.rvRules = rvRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_cb_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCbCopyBinding bind(@NonNull View rootView) {
    // The ID is recorded first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_rules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException even
      // though rv_rules was found.
      return new FragmentCbCopyBinding((ConstraintLayout) rootView, rvRules);
    }
    // getResourceName turns the ID into package:type/entry form, so the message ends in
    // id/rv_rules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
