/*
 * Holds references to the three child views of the activity_random_txt_group layout and its
 * ConstraintLayout root. Either inflate overload inflates the layout and passes the root to bind.
 * bind finds ll_btn, mb_next and rv_list in that order, then builds the instance through the
 * private constructor. A missing view instead raises an exception naming the first one absent.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brisarex.magicnotice.R;

public final class ActivityRandomTxtGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so a different root type
   * throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final MaterialButton mbNext;

  @NonNull
  public final RecyclerView rvList;

  private ActivityRandomTxtGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBtn, @NonNull MaterialButton mbNext, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.mbNext = mbNext;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRandomTxtGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomTxtGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Sized against parent but attached only below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_random_txt_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRandomTxtGroupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.mb_next;
      MaterialButton mbNext = ViewBindings.findChildViewById(rootView, id);
      if (mbNext == null) {
        break missingId;
      }

      // Example: with ll_btn and mb_next found but rv_list absent, id is R.id.rv_list at the break
      // and the message names it.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityRandomTxtGroupBinding((ConstraintLayout) rootView, llBtn, mbNext, rvList);
    }
    // Only a break reaches here; getResourceName gives the stored id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
