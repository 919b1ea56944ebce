/*
 * Inflates the fragment_cr_phone layout, or binds an existing tree, and exposes the root
 * ConstraintLayout with a FilterConfigView, a RecyclerView and a TextView. Both inflate overloads
 * end in bind, which is the only path to the private constructor and refuses to build a binding
 * unless all three ids resolve.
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

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.FilterConfigView;

public final class FragmentCrPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterConfigView filterConfig;

  @NonNull
  public final RecyclerView rvPhone;

  @NonNull
  public final TextView tvAddNew;

  private FragmentCrPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterConfigView filterConfig, @NonNull RecyclerView rvPhone,
      @NonNull TextView tvAddNew) {
    this.rootView = rootView;
    this.filterConfig = filterConfig;
    this.rvPhone = rvPhone;
    this.tvAddNew = tvAddNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches: it passes a null parent, so the root gets no
    // parent-derived layout parameters until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cr_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrPhoneBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups run filter_config, rv_phone, tv_add_new. For example, if only tv_add_new is missing,
    // the first two succeed, the third breaks out and the message names tv_add_new.
    missingId: {
      id = R.id.filter_config;
      FilterConfigView filterConfig = ViewBindings.findChildViewById(rootView, id);
      if (filterConfig == null) {
        break missingId;
      }

      id = R.id.rv_phone;
      RecyclerView rvPhone = ViewBindings.findChildViewById(rootView, id);
      if (rvPhone == null) {
        break missingId;
      }

      id = R.id.tv_add_new;
      TextView tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new FragmentCrPhoneBinding((ConstraintLayout) rootView, filterConfig, rvPhone,
          tvAddNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
