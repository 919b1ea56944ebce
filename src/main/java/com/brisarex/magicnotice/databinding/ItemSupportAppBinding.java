/*
 * Wraps the item_support_app layout, a LinearLayout root with one TextView, in typed fields.
 * Either inflate overload builds the tree and hands it to bind. bind finds the TextView by id or
 * throws a NullPointerException naming the missing id.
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

public final class ItemSupportAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSupportApp;

  private ItemSupportAppBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSupportApp) {
    this.rootView = rootView;
    this.tvSupportApp = tvSupportApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, not parent, so bind gets the
    // view it expects; parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.item_support_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportAppBinding bind(@NonNull View rootView) {
    // Receives the resource name only on the failure path, right before the break to the throw.
    String missingId;
    missingId: {
      TextView tvSupportApp = ViewBindings.findChildViewById(rootView, R.id.tv_support_app);
      if (tvSupportApp == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_support_app);
        break missingId;
      }
      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new ItemSupportAppBinding((LinearLayout) rootView, tvSupportApp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
