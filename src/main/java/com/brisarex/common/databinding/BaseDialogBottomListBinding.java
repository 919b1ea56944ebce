/*
 * Binds the base_dialog_bottom_list layout to its header FrameLayout, MaxHeightRecyclerView list
 * and cancel TextView. bind looks the three children up in turn, and the first one absent stops
 * the search and causes a NullPointerException that names its id. inflate adds the root to a
 * parent by hand when asked.
 */
package com.brisarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.R;
import com.brisarex.common.view.MaxHeightRecyclerView;

public final class BaseDialogBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final MaxHeightRecyclerView mhrvAuction;

  @NonNull
  public final TextView tvCancel;

  private BaseDialogBottomListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHeader, @NonNull MaxHeightRecyclerView mhrvAuction,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.mhrvAuction = mhrvAuction;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false here and attaching happens below, so bind receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.base_dialog_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogBottomListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order header, list, cancel, so when two views are absent only the first
    // one's id is reported.
    missingId: {
      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.mhrv_auction;
      MaxHeightRecyclerView mhrvAuction = ViewBindings.findChildViewById(rootView, id);
      if (mhrvAuction == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BaseDialogBottomListBinding((LinearLayout) rootView, flHeader, mhrvAuction,
          tvCancel);
    }
    // Reached only through a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
