/*
 * Gives typed access to the views of the dialog_random_txt layout. These include a nested
 * ConstraintLayout, content and title edit fields, a logo image, a next button, an import text, a
 * tip text and a line. inflate creates the layout and defers to bind, which resolves all eight
 * children by id in a fixed order. bind returns a holder with every field set, or throws naming
 * the first missing id. The holder keeps no other state, and callers only read its fields and
 * getRoot.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brisarex.magicnotice.R;

public final class DialogRandomTxtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTxtContent;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MaterialButton mbNext;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final View vLine;

  private DialogRandomTxtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTxtContent, @NonNull EditText etContent,
      @NonNull EditText etTitle, @NonNull ImageView ivLogo, @NonNull MaterialButton mbNext,
      @NonNull TextView tvImport, @NonNull TextView tvTitleTip, @NonNull View vLine) {
    this.rootView = rootView;
    this.clTxtContent = clTxtContent;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivLogo = ivLogo;
    this.mbNext = mbNext;
    this.tvImport = tvImport;
    this.tvTitleTip = tvTitleTip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRandomTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRandomTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; addView
    // then attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_random_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRandomTxtBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id and report it.
    int id;
    missingId: {
      // Eight lookups run in this order, and id is updated before each one. If cl_txt_content
      // through et_title are found but iv_logo is missing, the break leaves id as iv_logo and the
      // message names it.
      id = R.id.cl_txt_content;
      ConstraintLayout clTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (clTxtContent == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.mb_next;
      MaterialButton mbNext = ViewBindings.findChildViewById(rootView, id);
      if (mbNext == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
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

      // Reached only after all eight views were found; a root of another type makes this cast
      // throw ClassCastException.
      return new DialogRandomTxtBinding((ConstraintLayout) rootView, clTxtContent, etContent,
          etTitle, ivLogo, mbNext, tvImport, tvTitleTip, vLine);
    }
    // The message carries the resource name of the failed id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
