/*
 * Binds the views of the dialog_privacy layout to public final fields: a custom AgreementView, a
 * LinearLayout, three text views and a divider, under a LinearLayout root. Both inflate overloads
 * delegate to bind. Bind finds the six children in a fixed order before calling the private
 * constructor. If any one is missing it throws instead of returning.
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
import com.brisarex.magicnotice.ui.view.AgreementView;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom AgreementView, so the view under agreementView must be of that class for
   * the typed lookup in bind to succeed.
   */
  @NonNull
  public final AgreementView agreementView;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyTitle;

  @NonNull
  public final View viewDivider;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull AgreementView agreementView, @NonNull LinearLayout llPrivacy,
      @NonNull TextView tvExit, @NonNull TextView tvPrivacy, @NonNull TextView tvPrivacyTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.agreementView = agreementView;
    this.llPrivacy = llPrivacy;
    this.tvExit = tvExit;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false. parent, if given,
    // only supplies layout params until the explicit addView, which requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each lookup, so a failed lookup breaks out with id naming that view. For
    // example, a missing viewDivider is reported only after the first five views were found.
    missingId: {
      id = R.id.agreementView;
      AgreementView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvPrivacyTitle;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      // The divider is looked up as a plain View, so any view class is accepted under viewDivider.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Constructed only when all six views were found. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new DialogPrivacyBinding((LinearLayout) rootView, agreementView, llPrivacy, tvExit,
          tvPrivacy, tvPrivacyTitle, viewDivider);
    }
    // Looks up the resource name of the missing ID and throws it in a NullPointerException, so no
    // partially bound object is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
