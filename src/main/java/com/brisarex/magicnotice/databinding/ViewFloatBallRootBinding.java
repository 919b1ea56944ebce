/*
 * Binds the view_float_ball_root layout: a LinearLayout root that also serves as clContent, and a
 * child LinearLayout with id fl_ball. bind requires fl_ball. Without it, bind throws with the
 * resource name of fl_ball; otherwise it returns a binding holding both views. The inflate
 * overloads create the layout from resources and end in bind.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ViewFloatBallRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  /**
   * The view carrying fl_ball must actually be a LinearLayout, or the generic lookup's assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flBall;

  private ViewFloatBallRootBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContent, @NonNull LinearLayout flBall) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flBall = flBall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatBallRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatBallRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_float_ball_root, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatBallRootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clContent and rootView end up as the same LinearLayout; a root of another type throws
      // ClassCastException here.
      LinearLayout clContent = (LinearLayout) rootView;

      id = R.id.fl_ball;
      LinearLayout flBall = ViewBindings.findChildViewById(rootView, id);
      if (flBall == null) {
        break missingId;
      }

      return new ViewFloatBallRootBinding((LinearLayout) rootView, clContent, flBall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only fl_ball can be missing, so the message always ends in :id/fl_ball.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
