/*
 * Binds the popup_txt_conditions_select layout to typed fields. inflate builds the view tree from
 * the layout resource and hands it to bind, which looks up the close icon and the two
 * RecyclerViews by id and stores them with the CardView root. Callers can either inflate a fresh
 * tree or pass an already inflated root to bind. Either way, every field is set once in the
 * private constructor and never changes. A missing child makes bind throw a NullPointerException
 * naming that id.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class PopupTxtConditionsSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvOptions1;

  @NonNull
  public final RecyclerView rvOptions2;

  private PopupTxtConditionsSelectBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvOptions1, @NonNull RecyclerView rvOptions2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvOptions1 = rvOptions1;
    this.rvOptions2 = rvOptions2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTxtConditionsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTxtConditionsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_txt_conditions_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTxtConditionsSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_options_1;
      RecyclerView rvOptions1 = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions1 == null) {
        break missingId;
      }

      id = R.id.rv_options_2;
      RecyclerView rvOptions2 = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type fails here with
      // ClassCastException.
      return new PopupTxtConditionsSelectBinding((CardView) rootView, ivClose, rvOptions1,
          rvOptions2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
