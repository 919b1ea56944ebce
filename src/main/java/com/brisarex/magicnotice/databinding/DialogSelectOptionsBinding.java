/*
 * Binds the dialog_select_options layout, whose root is a ConstraintLayout, to four typed child
 * fields. Inflating goes through the three-argument inflate and then bind. bind resolves
 * fl_options, tv_all, tv_confirm and v_line in order, and either builds the binding with all four
 * or throws with the name of the first missing id.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class DialogSelectOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flOptions;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View vLine;

  private DialogSelectOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flOptions, @NonNull TextView tvAll, @NonNull TextView tvConfirm,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.flOptions = flOptions;
    this.tvAll = tvAll;
    this.tvConfirm = tvConfirm;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so the optional addView is the only attach step. With a null
    // parent, that step throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here, jumping past the constructor to the throw, so no binding is
    // built with a null field.
    missingId: {
      id = R.id.fl_options;
      FrameLayout flOptions = ViewBindings.findChildViewById(rootView, id);
      if (flOptions == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new DialogSelectOptionsBinding((ConstraintLayout) rootView, flOptions, tvAll,
          tvConfirm, vLine);
    }
    // getResourceName renders the int held in id, for example fl_options' full resource name when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
