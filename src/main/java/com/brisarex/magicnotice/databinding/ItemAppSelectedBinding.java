/*
 * Binds the item_app_selected layout: a ConstraintLayout row with an AppCompatCheckBox, an
 * ImageView and a TextView. Both inflate overloads load the layout and hand the root to bind. bind
 * looks up the three children by their snake_case ids in that order. It returns a holder only when
 * all three are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ItemAppSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camelCase forms of the layout ids; for example, app_selected_iv_logo becomes
   * appSelectedIvLogo.
   */
  @NonNull
  public final AppCompatCheckBox appSelectedCv;

  @NonNull
  public final ImageView appSelectedIvLogo;

  @NonNull
  public final TextView appSelectedTvName;

  private ItemAppSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox appSelectedCv, @NonNull ImageView appSelectedIvLogo,
      @NonNull TextView appSelectedTvName) {
    this.rootView = rootView;
    this.appSelectedCv = appSelectedCv;
    this.appSelectedIvLogo = appSelectedIvLogo;
    this.appSelectedTvName = appSelectedTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The row is added to the parent by addView only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppSelectedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // A null lookup jumps to the throw with id still set to that lookup. For example, with the
    // checkbox found and the logo missing, the message names app_selected_iv_logo and the name
    // view is never looked up.
    missingId: {
      id = R.id.app_selected_cv;
      AppCompatCheckBox appSelectedCv = ViewBindings.findChildViewById(rootView, id);
      if (appSelectedCv == null) {
        break missingId;
      }

      id = R.id.app_selected_iv_logo;
      ImageView appSelectedIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (appSelectedIvLogo == null) {
        break missingId;
      }

      id = R.id.app_selected_tv_name;
      TextView appSelectedTvName = ViewBindings.findChildViewById(rootView, id);
      if (appSelectedTvName == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemAppSelectedBinding((ConstraintLayout) rootView, appSelectedCv,
          appSelectedIvLogo, appSelectedTvName);
    }
    // Turns the failed id into its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
