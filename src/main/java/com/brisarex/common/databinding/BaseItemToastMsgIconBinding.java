/*
 * Binds the base_item_toast_msg_icon layout, a CardView root that holds an icon ImageView and a
 * text view. inflate builds the view tree and hands it to bind. bind resolves the icon first and
 * then the text. It either returns a binding holding both or throws, naming the first id it could
 * not find.
 */
package com.brisarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.R;

public final class BaseItemToastMsgIconBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemToastIvIcon;

  @NonNull
  public final TextView itemToastTvText;

  private BaseItemToastMsgIconBinding(@NonNull CardView rootView,
      @NonNull ImageView itemToastIvIcon, @NonNull TextView itemToastTvText) {
    this.rootView = rootView;
    this.itemToastIvIcon = itemToastIvIcon;
    this.itemToastTvText = itemToastTvText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemToastMsgIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemToastMsgIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the view is added at most once, by the addView call below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_item_toast_msg_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemToastMsgIconBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Lookup order shapes the error. If both views are absent, the block breaks at the icon and
      // the message names item_toast_iv_icon, not the text.
      id = R.id.item_toast_iv_icon;
      ImageView itemToastIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemToastIvIcon == null) {
        break missingId;
      }

      id = R.id.item_toast_tv_text;
      TextView itemToastTvText = ViewBindings.findChildViewById(rootView, id);
      if (itemToastTvText == null) {
        break missingId;
      }

      // Both root casts assume the layout root is a CardView; a different root throws
      // ClassCastException.
      return new BaseItemToastMsgIconBinding((CardView) rootView, itemToastIvIcon, itemToastTvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
