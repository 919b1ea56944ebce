/*
 * Gives typed access to the views of the dialog_random_group_txt layout. It holds the same five
 * children as the avatar dialog binding: a title edit field, a next button, a delete text, a tip
 * text and a line. inflate creates the layout and calls bind, which resolves each child by id in a
 * fixed order and builds the holder. bind throws NullPointerException on the first child it cannot
 * find, so a returned binding always has every field set.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brisarex.magicnotice.R;

public final class DialogRandomGroupTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final MaterialButton mbNext;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final View vLine;

  private DialogRandomGroupTxtBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTitle,
      @NonNull MaterialButton mbNext, @NonNull TextView tvDelete, @NonNull TextView tvTitleTip,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.mbNext = mbNext;
    this.tvDelete = tvDelete;
    this.tvTitleTip = tvTitleTip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRandomGroupTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRandomGroupTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind gets the layout root rather than the parent.
    // A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_random_group_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRandomGroupTxtBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id and report it.
    int id;
    missingId: {
      // Children are looked up below the root in this order, and id always holds the one being
      // tried, so a failure reports exactly that view.
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.mb_next;
      MaterialButton mbNext = ViewBindings.findChildViewById(rootView, id);
      if (mbNext == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All five views were found; the root must be a ConstraintLayout or this cast fails before
      // the binding is created.
      return new DialogRandomGroupTxtBinding((ConstraintLayout) rootView, etTitle, mbNext, tvDelete,
          tvTitleTip, vLine);
    }
    // The id is turned into a readable resource name so the exception shows which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
