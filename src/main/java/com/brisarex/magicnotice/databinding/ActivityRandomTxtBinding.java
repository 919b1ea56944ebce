/*
 * Holds references to the views of the activity_random_txt layout and its ConstraintLayout root.
 * Both inflate overloads inflate the layout and hand the root to bind. bind finds four children by
 * id, including an MRefreshLayout that sits below the root rather than being it. It then builds
 * the instance, or throws naming the first child it could not find.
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
import com.brisarex.magicnotice.refresh.MRefreshLayout;

public final class ActivityRandomTxtBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout, so another root type
   * throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final MaterialButton mbNext;

  /**
   * Looked up by the refresh_layout id under the root, unlike layouts where the refresh view is
   * the root itself.
   */
  @NonNull
  public final MRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private ActivityRandomTxtBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBtn, @NonNull MaterialButton mbNext,
      @NonNull MRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.mbNext = mbNext;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRandomTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Sized for parent without attaching; attachToParent true then adds it to parent, which must
    // therefore be non-null.
    View root = inflater.inflate(R.layout.activity_random_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRandomTxtBinding bind(@NonNull View rootView) {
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

      // Example: if ll_btn and mb_next are present but refresh_layout is not, id holds
      // R.id.refresh_layout at the break and rv_list is never looked up.
      id = R.id.refresh_layout;
      MRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityRandomTxtBinding((ConstraintLayout) rootView, llBtn, mbNext, refreshLayout,
          rvList);
    }
    // Only a break gets here; the stored id is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
