/*
 * Gives typed access to the views of the dialog_random_avatar layout. Either inflate method builds
 * the layout and passes its root to bind. bind looks up five required children by id and stores
 * them in final fields, or throws naming the first one it cannot find. Callers show getRoot and
 * reach the title field, next button, delete text, tip text and line through the public fields,
 * which never change after construction.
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

public final class DialogRandomAvatarBinding implements ViewBinding {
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

  private DialogRandomAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTitle,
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
  public static DialogRandomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the view gets no parent layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRandomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is what bind must receive; the parent only supplies layout params. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_random_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRandomAvatarBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id and report it.
    int id;
    missingId: {
      // id is set before each lookup, so at the break it names the view that failed: if et_title
      // and mb_next are found but tv_delete is not, the message reports tv_delete.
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

      // Reached only when all five lookups found a view; if the root is not a ConstraintLayout
      // this cast throws ClassCastException instead of the missing-view error.
      return new DialogRandomAvatarBinding((ConstraintLayout) rootView, etTitle, mbNext, tvDelete,
          tvTitleTip, vLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
