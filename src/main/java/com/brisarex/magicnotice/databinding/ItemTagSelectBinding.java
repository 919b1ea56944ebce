/*
 * Binds the item_tag_select layout, whose ConstraintLayout root holds one text view with the same
 * id, item_tag_tv, that the item_tag layout uses. Each binding inflates its own layout, so the two
 * stay separate types. inflate passes the new tree to bind, which finds the text view and stores
 * it in a final field.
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

public final class ItemTagSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTagTv;

  private ItemTagSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTagTv) {
    this.rootView = rootView;
    this.itemTagTv = itemTagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by addView
    // instead, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_tag_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // A layout without item_tag_tv below the root makes the block exit, and the code after it
    // throws with that id's name.
    missingId: {
      id = R.id.item_tag_tv;
      TextView itemTagTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTagTv == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ItemTagSelectBinding((ConstraintLayout) rootView, itemTagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
