/*
 * Inflates the item_conditions_tag layout and keeps its root LinearLayout, a RecyclerView and a
 * title TextView. Both inflate overloads delegate to bind, which resolves the RecyclerView and
 * then the title by id. Bind builds the holder only when both exist; otherwise it throws and names
 * the first id it could not find.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ItemConditionsTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemRvTag;

  @NonNull
  public final TextView itemTvTitle;

  private ItemConditionsTagBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemRvTag, @NonNull TextView itemTvTitle) {
    this.rootView = rootView;
    this.itemRvTag = itemRvTag;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConditionsTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored, so layout params are left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConditionsTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the item root. Attaching, when asked, is done
    // by addView.
    View root = inflater.inflate(R.layout.item_conditions_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConditionsTagBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing one.
    int id;
    // The RecyclerView is checked before the title. For example, a layout missing both reports
    // item_rv_tag, because the first failed lookup leaves the block.
    missingId: {
      id = R.id.item_rv_tag;
      RecyclerView itemRvTag = ViewBindings.findChildViewById(rootView, id);
      if (itemRvTag == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // This cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ItemConditionsTagBinding((LinearLayout) rootView, itemRvTag, itemTvTitle);
    }
    // getResourceName converts the id to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
