/*
 * Binds the item_time_week_cycle layout: a ConstraintLayout root holding one SquareTextView,
 * tvWeekCycle. The inflate overloads build the tree and call bind, which finds that view by id and
 * stores it. A missing view makes bind throw with the id's resource name.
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
import com.brisarex.magicnotice.ui.view.SquareTextView;

public final class ItemTimeWeekCycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareTextView tvWeekCycle;

  private ItemTimeWeekCycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareTextView tvWeekCycle) {
    this.rootView = rootView;
    this.tvWeekCycle = tvWeekCycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeWeekCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeWeekCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation. The single-argument overload passes
    // null and false, giving a detached root.
    View root = inflater.inflate(R.layout.item_time_week_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeWeekCycleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The lookup result is assigned as a SquareTextView, so a view of another class under
    // tv_week_cycle fails with ClassCastException at the assignment rather than reaching the
    // missing-view path.
    missingId: {
      id = R.id.tv_week_cycle;
      SquareTextView tvWeekCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekCycle == null) {
        break missingId;
      }

      return new ItemTimeWeekCycleBinding((ConstraintLayout) rootView, tvWeekCycle);
    }
    // Reached only through the break, with id still tv_week_cycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
