/*
 * Binds the item_shock_behavior layout, whose root is a MaterialCardView, to typed fields. The
 * root itself also fills shockCardView, so rootView and shockCardView refer to the same object.
 * inflate creates the tree and passes it to bind. bind casts the root first, which throws
 * ClassCastException for any other root type, and then looks up only the title TextView by id.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brisarex.magicnotice.R;

public final class ItemShockBehaviorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView shockCardView;

  @NonNull
  public final TextView shockTvTitle;

  private ItemShockBehaviorBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView shockCardView, @NonNull TextView shockTvTitle) {
    this.rootView = rootView;
    this.shockCardView = shockCardView;
    this.shockTvTitle = shockTvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShockBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShockBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the card itself and not parent; the card
    // is added to parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shock_behavior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShockBehaviorBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The root card doubles as the shockCardView binding
      MaterialCardView shockCardView = (MaterialCardView) rootView;

      // This is the only lookup that can fail. When it does, the block breaks to the throw with
      // the shock_tv_title resource name.
      TextView shockTvTitle = ViewBindings.findChildViewById(rootView, R.id.shock_tv_title);
      if (shockTvTitle == null) {
        missingId = rootView.getResources().getResourceName(R.id.shock_tv_title);
        break missingId;
      }
      return new ItemShockBehaviorBinding((MaterialCardView) rootView, shockCardView, shockTvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
