/*
 * Binds the views of the dialog_keyword_input layout to public final fields under a
 * ConstraintLayout root. These include a CircleColorView, an EditText, a RecyclerView, a
 * LinearLayout, three text views and a plain View. The inflate overloads create the tree and hand
 * it to bind. Bind resolves the children in a fixed order and builds the binding only if every one
 * is present. A missing view ends in a NullPointerException naming it, so callers never receive a
 * binding with null fields.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.CircleColorView;

public final class DialogKeywordInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the custom CircleColorView. Bind requires the view under circleColorView to be of that
   * class, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final CircleColorView circleColorView;

  /**
   * Exposed as a plain EditText, so callers read and set the tag text directly on the view.
   */
  @NonNull
  public final EditText etTag;

  @NonNull
  public final LinearLayout llConditions;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTagAdd;

  @NonNull
  public final View vLine;

  private DialogKeywordInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleColorView circleColorView, @NonNull EditText etTag,
      @NonNull LinearLayout llConditions, @NonNull RecyclerView rvTag, @NonNull TextView tvAll,
      @NonNull TextView tvConfirm, @NonNull TextView tvTagAdd, @NonNull View vLine) {
    this.rootView = rootView;
    this.circleColorView = circleColorView;
    this.etTag = etTag;
    this.llConditions = llConditions;
    this.rvTag = rvTag;
    this.tvAll = tvAll;
    this.tvConfirm = tvConfirm;
    this.tvTagAdd = tvTagAdd;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeywordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeywordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching is done below by
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_keyword_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeywordInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id pointing at the first view that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.circleColorView;
      CircleColorView circleColorView = ViewBindings.findChildViewById(rootView, id);
      if (circleColorView == null) {
        break missingId;
      }

      id = R.id.et_tag;
      EditText etTag = ViewBindings.findChildViewById(rootView, id);
      if (etTag == null) {
        break missingId;
      }

      id = R.id.ll_conditions;
      LinearLayout llConditions = ViewBindings.findChildViewById(rootView, id);
      if (llConditions == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // tv_confirm and v_line are also looked up in the detail dialog's binding. The lookups are
      // made under each binding's own rootView, so the same ID in two layouts does not clash.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTagAdd;
      TextView tvTagAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAdd == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed. The cast requires the root view to be a
      // ConstraintLayout.
      return new DialogKeywordInputBinding((ConstraintLayout) rootView, circleColorView, etTag,
          llConditions, rvTag, tvAll, tvConfirm, tvTagAdd, vLine);
    }
    // Converts the missing ID to its resource name so the exception message shows which view is
    // absent, for example one ending in ":id/et_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
