/*
 * Inflates the item_behavior_light layout and keeps its root LinearLayout, a nested LinearLayout,
 * a title TextView and a LightView. Both inflate overloads end in bind, which finds the children
 * by id in a fixed order. Bind builds the holder only when all three exist; otherwise it throws
 * and names the first missing id.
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
import com.brisarex.magicnotice.led.LightView;

public final class ItemBehaviorLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLlLight;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final LightView lightView;

  private ItemBehaviorLightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLlLight, @NonNull TextView itemTvTitle,
      @NonNull LightView lightView) {
    this.rootView = rootView;
    this.itemLlLight = itemLlLight;
    this.itemTvTitle = itemTvTitle;
    this.lightView = lightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBehaviorLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes cannot be resolved, so layout params are
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBehaviorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root, which bind needs to search its children.
    // Attachment happens separately below.
    View root = inflater.inflate(R.layout.item_behavior_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBehaviorLightBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing one.
    int id;
    // The order is item_ll_light, item_tv_title, then light_view. A missing item_ll_light stops
    // the search at once, so later absences are not reported in the same error.
    missingId: {
      id = R.id.item_ll_light;
      LinearLayout itemLlLight = ViewBindings.findChildViewById(rootView, id);
      if (itemLlLight == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.light_view;
      LightView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ItemBehaviorLightBinding((LinearLayout) rootView, itemLlLight, itemTvTitle,
          lightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
