/*
 * Exposes the one TextView of R.layout.item_keyword_info together with its ConstraintLayout root.
 * Both inflate overloads end in bind, which fetches item_keyword_tv by ID and will not build the
 * binding without it.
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

public final class ItemKeywordInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemKeywordTv;

  /**
   * The constructor is private, so every instance has passed the lookup in bind and both fields
   * are non-null.
   */
  private ItemKeywordInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemKeywordTv) {
    this.rootView = rootView;
    this.itemKeywordTv = itemKeywordTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeywordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeywordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_keyword_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeywordInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a single failure path serve every lookup: break jumps past the return
    // to the exception code below.
    missingId: {
      id = R.id.item_keyword_tv;
      TextView itemKeywordTv = ViewBindings.findChildViewById(rootView, id);
      if (itemKeywordTv == null) {
        break missingId;
      }

      return new ItemKeywordInfoBinding((ConstraintLayout) rootView, itemKeywordTv);
    }
    // Turns the numeric ID into its resource name, for example
    // com.brisarex.magicnotice:id/item_keyword_tv, so the message shows a name rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
