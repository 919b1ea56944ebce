/*
 * Binds the dialog_show_email layout, a LinearLayout root holding two EditTexts, a MaterialButton
 * and a TextView, to typed fields. inflate builds the tree and hands it to bind. bind checks each
 * required child in turn and either returns a fully populated binding or throws a
 * NullPointerException naming the first view it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brisarex.magicnotice.R;

public final class DialogShowEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final MaterialButton mbOpen;

  @NonNull
  public final TextView tvCopyEmail;

  /**
   * Private, so only bind creates instances, and it does so only after all four children have been
   * found.
   */
  private DialogShowEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etTitle, @NonNull MaterialButton mbOpen, @NonNull TextView tvCopyEmail) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.mbOpen = mbOpen;
    this.tvCopyEmail = tvCopyEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; passing parent only supplies layout params. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_show_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it holds the missing view's id; for
    // example, if et_content is found but et_title is not, the block exits at the second step and
    // the message names et_title.
    missingId: {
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

      id = R.id.mb_open;
      MaterialButton mbOpen = ViewBindings.findChildViewById(rootView, id);
      if (mbOpen == null) {
        break missingId;
      }

      id = R.id.tv_copy_email;
      TextView tvCopyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyEmail == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the inflated layout's root to be that type; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new DialogShowEmailBinding((LinearLayout) rootView, etContent, etTitle, mbOpen,
          tvCopyEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
