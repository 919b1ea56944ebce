/*
 * Gives typed access to the tab_item_view layout. inflate creates the tree from the resource and
 * passes it to bind, which finds the two text views and the line view by id and stores them with
 * the ConstraintLayout root. Children are looked up in the order tab_tv_point, tab_tv_txt, v_line,
 * so when several are missing the exception names the first absent one.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class TabItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabTvPoint;

  @NonNull
  public final TextView tabTvTxt;

  @NonNull
  public final View vLine;

  private TabItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabTvPoint,
      @NonNull TextView tabTvTxt, @NonNull View vLine) {
    this.rootView = rootView;
    this.tabTvPoint = tabTvPoint;
    this.tabTvTxt = tabTvTxt;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, when given, still sets the
    // root's layout params, and the addView below attaches only when asked.
    View root = inflater.inflate(R.layout.tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tab_tv_point;
      TextView tabTvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tabTvPoint == null) {
        break missingId;
      }

      id = R.id.tab_tv_txt;
      TextView tabTvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tabTvTxt == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws.
      return new TabItemViewBinding((ConstraintLayout) rootView, tabTvPoint, tabTvTxt, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
