/*
 * Binds the config_switch_widget layout, whose FrameLayout root is itself the appwidget_rl view,
 * along with a text view and a toggle image found beneath it. inflate builds the layout and passes
 * its root to bind. bind reuses the root for appwidget_rl, looks up the other two by ID, and
 * either returns the binding or throws with the name of the first missing ID.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ConfigSwitchWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout appwidgetRl;

  @NonNull
  public final TextView appwidgetText;

  @NonNull
  public final ImageView appwidgetToggle;

  private ConfigSwitchWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appwidgetRl, @NonNull TextView appwidgetText,
      @NonNull ImageView appwidgetToggle) {
    this.rootView = rootView;
    this.appwidgetRl = appwidgetRl;
    this.appwidgetText = appwidgetText;
    this.appwidgetToggle = appwidgetToggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigSwitchWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigSwitchWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the FrameLayout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.config_switch_widget, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigSwitchWidgetBinding bind(@NonNull View rootView) {
    // The root view itself is the appwidget_rl view.
    FrameLayout appwidget_rl = (FrameLayout) rootView;

    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id naming the view that was not found, skipping construction.
    missingId: {
      id = R.id.appwidget_text;
      TextView appwidgetText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetText == null) {
        break missingId;
      }

      id = R.id.appwidget_toggle;
      ImageView appwidgetToggle = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetToggle == null) {
        break missingId;
      }

      // rootView and appwidget_rl are the same FrameLayout here, so getRoot() and appwidgetRl
      // return one view.
      return new ConfigSwitchWidgetBinding((FrameLayout) rootView, appwidget_rl, appwidgetText,
          appwidgetToggle);
    }
    // The exception message carries the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
