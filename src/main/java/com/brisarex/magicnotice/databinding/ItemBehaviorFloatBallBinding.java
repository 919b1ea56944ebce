/*
 * Inflates the item_behavior_float_ball layout and keeps its root LinearLayout, a FloatBallView, a
 * nested LinearLayout and a title TextView. The inflate overloads both delegate to bind, which
 * resolves the three children by id in order. Bind returns a complete holder or throws an
 * exception naming the first id not found, so a holder never has a null field.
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
import com.brisarex.magicnotice.ball.FloatBallView;

public final class ItemBehaviorFloatBallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatBallView floatBallView;

  @NonNull
  public final LinearLayout itemLlFloatBall;

  @NonNull
  public final TextView itemTvTitle;

  private ItemBehaviorFloatBallBinding(@NonNull LinearLayout rootView,
      @NonNull FloatBallView floatBallView, @NonNull LinearLayout itemLlFloatBall,
      @NonNull TextView itemTvTitle) {
    this.rootView = rootView;
    this.floatBallView = floatBallView;
    this.itemLlFloatBall = itemLlFloatBall;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBehaviorFloatBallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored until the caller attaches the
    // view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBehaviorFloatBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false always yields the item root itself. If attachToParent is true, the parent then
    // receives it through addView.
    View root = inflater.inflate(R.layout.item_behavior_float_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBehaviorFloatBallBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing one.
    int id;
    // Lookups go float_ball_view, item_ll_float_ball, then item_tv_title. For example, if only
    // item_tv_title is missing, both earlier lookups succeed and the thrown message names
    // item_tv_title.
    missingId: {
      id = R.id.float_ball_view;
      FloatBallView floatBallView = ViewBindings.findChildViewById(rootView, id);
      if (floatBallView == null) {
        break missingId;
      }

      id = R.id.item_ll_float_ball;
      LinearLayout itemLlFloatBall = ViewBindings.findChildViewById(rootView, id);
      if (itemLlFloatBall == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ItemBehaviorFloatBallBinding((LinearLayout) rootView, floatBallView,
          itemLlFloatBall, itemTvTitle);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
