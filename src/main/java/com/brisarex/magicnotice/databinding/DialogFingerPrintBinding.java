/*
 * Binds the three text views of the dialog_finger_print layout to public final fields and keeps
 * the LinearLayout root behind getRoot. Both inflate overloads end in bind. Bind finds the three
 * views in a fixed order and builds the binding only when all are present.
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

public final class DialogFingerPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFigureCancel;

  @NonNull
  public final TextView tvFigureError;

  @NonNull
  public final TextView tvFigureTip;

  private DialogFingerPrintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFigureCancel, @NonNull TextView tvFigureError,
      @NonNull TextView tvFigureTip) {
    this.rootView = rootView;
    this.tvFigureCancel = tvFigureCancel;
    this.tvFigureError = tvFigureError;
    this.tvFigureTip = tvFigureTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false. Attaching happens only
    // through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_finger_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerPrintBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first text view that could
    // not be found. Lookups below it are skipped.
    missingId: {
      id = R.id.tv_figure_cancel;
      TextView tvFigureCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvFigureCancel == null) {
        break missingId;
      }

      id = R.id.tv_figure_error;
      TextView tvFigureError = ViewBindings.findChildViewById(rootView, id);
      if (tvFigureError == null) {
        break missingId;
      }

      id = R.id.tv_figure_tip;
      TextView tvFigureTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFigureTip == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new DialogFingerPrintBinding((LinearLayout) rootView, tvFigureCancel, tvFigureError,
          tvFigureTip);
    }
    // getResourceName gives the full resource name of the missing ID for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
