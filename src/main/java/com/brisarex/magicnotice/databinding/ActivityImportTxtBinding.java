/*
 * Provides typed references for the text-import screen: a MaterialButton mb_next and a
 * RecyclerView rv_import under a ConstraintLayout root. inflate creates the tree from
 * R.layout.activity_import_txt and passes it to bind. bind finds both children by id and returns
 * the binding, or throws NullPointerException with the name of the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.brisarex.magicnotice.R;

public final class ActivityImportTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mbNext;

  @NonNull
  public final RecyclerView rvImport;

  private ActivityImportTxtBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mbNext, @NonNull RecyclerView rvImport) {
    this.rootView = rootView;
    this.mbNext = mbNext;
    this.rvImport = rvImport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params while inflating; addView attaches the
    // root afterwards if requested.
    View root = inflater.inflate(R.layout.activity_import_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportTxtBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id tracks the lookup in progress: if mb_next is found but rv_import is not, the break leaves
    // id at R.id.rv_import and the message names rv_import.
    missingId: {
      id = R.id.mb_next;
      MaterialButton mbNext = ViewBindings.findChildViewById(rootView, id);
      if (mbNext == null) {
        break missingId;
      }

      id = R.id.rv_import;
      RecyclerView rvImport = ViewBindings.findChildViewById(rootView, id);
      if (rvImport == null) {
        break missingId;
      }

      return new ActivityImportTxtBinding((ConstraintLayout) rootView, mbNext, rvImport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
