/*
 * Binds the view_refresh_footer layout: a LinearLayout root with an ImageView footer_iv_progress
 * and a TextView footer_tv_tip. Both inflate overloads inflate the layout and delegate to bind.
 * bind finds the image first, then the text, and throws with the resource name of the first one
 * missing. Otherwise it casts the root to LinearLayout and stores all three views in final fields.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ViewRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView footerIvProgress;

  @NonNull
  public final TextView footerTvTip;

  private ViewRefreshFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView footerIvProgress, @NonNull TextView footerTvTip) {
    this.rootView = rootView;
    this.footerIvProgress = footerIvProgress;
    this.footerTvTip = footerTvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.view_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With both children missing, the error names footer_iv_progress, since it is checked first.
      id = R.id.footer_iv_progress;
      ImageView footerIvProgress = ViewBindings.findChildViewById(rootView, id);
      if (footerIvProgress == null) {
        break missingId;
      }

      id = R.id.footer_tv_tip;
      TextView footerTvTip = ViewBindings.findChildViewById(rootView, id);
      if (footerTvTip == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a wrong root type fails here with
      // ClassCastException.
      return new ViewRefreshFooterBinding((LinearLayout) rootView, footerIvProgress, footerTvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
