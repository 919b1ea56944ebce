/*
 * Binds the view_config_rule_tip layout: a ConstraintLayout root with a CircleColorView and two
 * TextViews for title and value. inflate builds the tree and hands it to bind, which resolves the
 * children by id in that order. If one is absent, bind throws a NullPointerException naming the
 * first one missing. clRule is taken from the root rather than looked up, so clRule and getRoot()
 * return the same view.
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
import com.brisarex.magicnotice.ui.view.CircleColorView;

public final class ViewConfigRuleTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRule;

  @NonNull
  public final CircleColorView cvColor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ViewConfigRuleTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRule, @NonNull CircleColorView cvColor,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clRule = clRule;
    this.cvColor = cvColor;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigRuleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigRuleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. Getting
    // the parent back instead would break its casts.
    View root = inflater.inflate(R.layout.view_config_rule_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigRuleTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // clRule is assigned before any id is, so this cast can't reach the missing-id path. A
      // non-ConstraintLayout root throws ClassCastException instead.
      ConstraintLayout clRule = (ConstraintLayout) rootView;

      id = R.id.cv_color;
      CircleColorView cvColor = ViewBindings.findChildViewById(rootView, id);
      if (cvColor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ViewConfigRuleTipBinding((ConstraintLayout) rootView, clRule, cvColor, tvTitle,
          tvValue);
    }
    // Reached only by a break, when id names the failed lookup; for example, tv_value when the
    // color view and title were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
