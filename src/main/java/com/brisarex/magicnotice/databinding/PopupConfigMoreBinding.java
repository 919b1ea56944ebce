/*
 * Wraps the popup_config_more layout, a CardView root holding six text items and two plain views,
 * and exposes each one as a field. Inflating builds the layout and passes it to bind, which
 * resolves the eight ids one after another and throws a NullPointerException naming the first one
 * not found. Only when all eight resolve does it build the binding, so every field of a returned
 * instance is non-null.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class PopupConfigMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemTvCopy;

  @NonNull
  public final TextView itemTvDel;

  @NonNull
  public final TextView itemTvPreview;

  @NonNull
  public final TextView itemTvShortcuts;

  @NonNull
  public final TextView itemTvTest;

  @NonNull
  public final TextView itemTvWidget;

  @NonNull
  public final View itemVShortcuts;

  @NonNull
  public final View itemVWidget;

  private PopupConfigMoreBinding(@NonNull CardView rootView, @NonNull TextView itemTvCopy,
      @NonNull TextView itemTvDel, @NonNull TextView itemTvPreview,
      @NonNull TextView itemTvShortcuts, @NonNull TextView itemTvTest,
      @NonNull TextView itemTvWidget, @NonNull View itemVShortcuts, @NonNull View itemVWidget) {
    this.rootView = rootView;
    this.itemTvCopy = itemTvCopy;
    this.itemTvDel = itemTvDel;
    this.itemTvPreview = itemTvPreview;
    this.itemTvShortcuts = itemTvShortcuts;
    this.itemTvTest = itemTvTest;
    this.itemTvWidget = itemTvWidget;
    this.itemVShortcuts = itemVShortcuts;
    this.itemVWidget = itemVWidget;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConfigMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConfigMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the CardView root itself. Attaching is left to
    // the addView below, which runs only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_config_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConfigMoreBinding bind(@NonNull View rootView) {
    // The id of the first missing child is kept for the error message.
    int id;
    // Any break leaves this block for the throw below. The return inside the block is reached only
    // after every lookup has succeeded.
    missingId: {
      id = R.id.item_tv_copy;
      TextView itemTvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTvCopy == null) {
        break missingId;
      }

      id = R.id.item_tv_del;
      TextView itemTvDel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTvDel == null) {
        break missingId;
      }

      id = R.id.item_tv_preview;
      TextView itemTvPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTvPreview == null) {
        break missingId;
      }

      id = R.id.item_tv_shortcuts;
      TextView itemTvShortcuts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTvShortcuts == null) {
        break missingId;
      }

      id = R.id.item_tv_test;
      TextView itemTvTest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTvTest == null) {
        break missingId;
      }

      id = R.id.item_tv_widget;
      TextView itemTvWidget = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTvWidget == null) {
        break missingId;
      }

      id = R.id.item_v_shortcuts;
      // These two children are kept as plain View with no cast, so a view of any class with this
      // id is accepted.
      View itemVShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (itemVShortcuts == null) {
        break missingId;
      }

      id = R.id.item_v_widget;
      View itemVWidget = ViewBindings.findChildViewById(rootView, id);
      if (itemVWidget == null) {
        break missingId;
      }

      // The root is cast to CardView last, so a wrongly typed root fails with ClassCastException
      // only after all children have been found.
      return new PopupConfigMoreBinding((CardView) rootView, itemTvCopy, itemTvDel, itemTvPreview,
          itemTvShortcuts, itemTvTest, itemTvWidget, itemVShortcuts, itemVWidget);
    }
    // id still holds the id whose lookup failed. If item_tv_test is absent, the error names
    // item_tv_test, and the lookups for item_tv_widget and the later ids never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
