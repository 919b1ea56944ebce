/*
 * Exposes the item_select_options layout, a LinearLayout root holding one TextView, through typed
 * fields. The inflate overloads and direct callers all go through bind. bind resolves the TextView
 * by id and throws a NullPointerException naming it when it cannot.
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

public final class ItemSelectOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTxt;

  private ItemSelectOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind; addView is
    // called separately, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectOptionsBinding bind(@NonNull View rootView) {
    // Assigned only when the lookup fails, just before breaking out to the throw.
    String missingId;
    missingId: {
      TextView tvTxt = ViewBindings.findChildViewById(rootView, R.id.tv_txt);
      if (tvTxt == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_txt);
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectOptionsBinding((LinearLayout) rootView, tvTxt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
