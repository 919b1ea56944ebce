/*
 * Binds the views of the dialog_first_guide layout to public final fields. These are two
 * ConstraintLayout rows, each with a Switch and a title, plus a LinearLayout and a text view, all
 * under a LinearLayout root. The inflate overloads create the tree and delegate to bind. Bind
 * finds all eight children in a fixed order and only then constructs the binding. The binding
 * stores references only, so reading or changing the switches goes straight to the views.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class DialogFirstGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPermissionFloat;

  @NonNull
  public final ConstraintLayout clPermissionNotify;

  @NonNull
  public final LinearLayout llBarrage;

  /**
   * Typed as the framework Switch, so bind rejects a view of another class under switchFloat or
   * switchNotify with a ClassCastException from the inferred lookup type.
   */
  @NonNull
  public final Switch switchFloat;

  @NonNull
  public final Switch switchNotify;

  @NonNull
  public final TextView tvFloatTitle;

  @NonNull
  public final TextView tvNotifyTitle;

  @NonNull
  public final TextView tvOpen;

  /**
   * Private. Instances are made only by bind, which has already confirmed that every argument is
   * non-null.
   */
  private DialogFirstGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPermissionFloat,
      @NonNull ConstraintLayout clPermissionNotify, @NonNull LinearLayout llBarrage,
      @NonNull Switch switchFloat, @NonNull Switch switchNotify, @NonNull TextView tvFloatTitle,
      @NonNull TextView tvNotifyTitle, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.clPermissionFloat = clPermissionFloat;
    this.clPermissionNotify = clPermissionNotify;
    this.llBarrage = llBarrage;
    this.switchFloat = switchFloat;
    this.switchNotify = switchNotify;
    this.tvFloatTitle = tvFloatTitle;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the returned
    // view is still the layout root. When attachToParent is true, parent has to be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.dialog_first_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break leaves id set to the view that was not
    // found. For example, if switchNotify is absent, the first four lookups succeed, id holds
    // R.id.switchNotify, and the remaining three lookups never run.
    missingId: {
      id = R.id.clPermissionFloat;
      ConstraintLayout clPermissionFloat = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionFloat == null) {
        break missingId;
      }

      id = R.id.clPermissionNotify;
      ConstraintLayout clPermissionNotify = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionNotify == null) {
        break missingId;
      }

      // The ID is spelled ll_barrage while the neighbouring IDs use camel case. Both spellings
      // refer to resource names as they stand, so the lookup must use exactly this form.
      id = R.id.ll_barrage;
      LinearLayout llBarrage = ViewBindings.findChildViewById(rootView, id);
      if (llBarrage == null) {
        break missingId;
      }

      id = R.id.switchFloat;
      Switch switchFloat = ViewBindings.findChildViewById(rootView, id);
      if (switchFloat == null) {
        break missingId;
      }

      id = R.id.switchNotify;
      Switch switchNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchNotify == null) {
        break missingId;
      }

      id = R.id.tvFloatTitle;
      TextView tvFloatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTitle == null) {
        break missingId;
      }

      id = R.id.tvNotifyTitle;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Built only when all eight views were found. The cast demands a LinearLayout root.
      return new DialogFirstGuideBinding((LinearLayout) rootView, clPermissionFloat,
          clPermissionNotify, llBarrage, switchFloat, switchNotify, tvFloatTitle, tvNotifyTitle,
          tvOpen);
    }
    // Reports the missing view by its resource name, for example one ending in ":id/switchNotify",
    // as a NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
