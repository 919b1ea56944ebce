/*
 * Binds the item_tag layout, a ConstraintLayout root with one text view, item_tag_tv. inflate
 * builds the view tree and hands it to bind, which looks the text view up once. Callers then read
 * itemTagTv instead of searching the tree again.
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

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTagTv;

  private ItemTagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTagTv) {
    this.rootView = rootView;
    this.itemTagTv = itemTagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The single-argument overload passes a null parent and false.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // If item_tag_tv is absent below the root, the block is left early and the code after it
    // reports that id.
    missingId: {
      id = R.id.item_tag_tv;
      TextView itemTagTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTagTv == null) {
        break missingId;
      }

      return new ItemTagBinding((ConstraintLayout) rootView, itemTagTv);
    }
    // getResourceName maps the id to its package:id/item_tag_tv name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
