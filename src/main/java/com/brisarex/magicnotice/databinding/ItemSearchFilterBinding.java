/*
 * Maps the item_search_filter layout, a LinearLayout root with one TextView, onto typed fields.
 * Inflation through either overload ends in bind. bind finds the TextView by id or throws a
 * NullPointerException that names the id.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ItemSearchFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFilterOpt;

  private ItemSearchFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFilterOpt) {
    this.rootView = rootView;
    this.tvFilterOpt = tvFilterOpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root and not parent;
    // attaching happens by hand, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFilterBinding bind(@NonNull View rootView) {
    // Set just before the break, so the throw below always has the resource name of the absent
    // TextView.
    String missingId;
    missingId: {
      TextView tvFilterOpt = ViewBindings.findChildViewById(rootView, R.id.tv_filter_opt);
      if (tvFilterOpt == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_filter_opt);
        break missingId;
      }
      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new ItemSearchFilterBinding((LinearLayout) rootView, tvFilterOpt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
