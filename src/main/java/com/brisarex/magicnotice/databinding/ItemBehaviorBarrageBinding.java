/*
 * Inflates the item_behavior_barrage layout and keeps typed references to its root LinearLayout, a
 * nested LinearLayout, a BarrageView and a title TextView. Both inflate overloads end in bind,
 * which looks up each child by id and either builds the holder or throws an exception naming the
 * first id it could not find. Every field is final, so a holder keeps the views found at bind
 * time.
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
import com.brisarex.magicnotice.barrage.BarrageView;

public final class ItemBehaviorBarrageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemBarrageLlShow;

  @NonNull
  public final BarrageView itemBarrageView;

  @NonNull
  public final TextView itemTvTitle;

  private ItemBehaviorBarrageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemBarrageLlShow, @NonNull BarrageView itemBarrageView,
      @NonNull TextView itemTvTitle) {
    this.rootView = rootView;
    this.itemBarrageLlShow = itemBarrageLlShow;
    this.itemBarrageView = itemBarrageView;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBehaviorBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout_ attributes against a
    // container, so the caller must set layout params if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBehaviorBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the item root, not the parent, so bind
    // receives the view whose children it searches.
    View root = inflater.inflate(R.layout.item_behavior_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBehaviorBarrageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing one.
    int id;
    // The three lookups run in a fixed order, and the first null breaks out of this block. For
    // example, if item_barrage_ll_show is found but item_barrage_view is not, the message names
    // item_barrage_view and item_tv_title is never checked.
    missingId: {
      id = R.id.item_barrage_ll_show;
      LinearLayout itemBarrageLlShow = ViewBindings.findChildViewById(rootView, id);
      if (itemBarrageLlShow == null) {
        break missingId;
      }

      id = R.id.item_barrage_view;
      BarrageView itemBarrageView = ViewBindings.findChildViewById(rootView, id);
      if (itemBarrageView == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemBehaviorBarrageBinding((LinearLayout) rootView, itemBarrageLlShow,
          itemBarrageView, itemTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
