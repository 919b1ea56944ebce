/*
 * Wraps the base_item_toast_msg layout, whose root is a CardView, and keeps a typed reference to
 * its one text view. Both inflate overloads end in bind, which finds the text view under the root
 * and builds the binding through the private constructor. If the layout lacks that id, bind throws
 * a NullPointerException that names it.
 */
package com.brisarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.R;

public final class BaseItemToastMsgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemToastTvText;

  private BaseItemToastMsgBinding(@NonNull CardView rootView,
      @NonNull TextView itemToastTvText) {
    this.rootView = rootView;
    this.itemToastTvText = itemToastTvText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemToastMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemToastMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // without adding the view. Adding happens just below, and only on request. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_item_toast_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemToastMsgBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_toast_tv_text;
      TextView itemToastTvText = ViewBindings.findChildViewById(rootView, id);
      if (itemToastTvText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here.
      return new BaseItemToastMsgBinding((CardView) rootView, itemToastTvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so a missing text view gives a message
    // ending in id/item_toast_tv_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
