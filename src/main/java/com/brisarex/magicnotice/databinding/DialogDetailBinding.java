/*
 * Binds the views of the dialog_detail layout to typed, final fields, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands it to
 * bind. Bind looks up each required child in a fixed order and then calls the private constructor.
 * Bind can also be called directly on a tree inflated elsewhere. The object only holds view
 * references and keeps no other state.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.view.MaxHeightRecyclerView;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.ClickAndCopyTextView;

public final class DialogDetailBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out only through getRoot. It is typed as
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rvFunction;

  /**
   * Typed as the custom MaxHeightRecyclerView, so a view of any other class under rv_info makes
   * the assignment in bind fail with a ClassCastException instead of yielding null.
   */
  @NonNull
  public final MaxHeightRecyclerView rvInfo;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Both the content and the title use ClickAndCopyTextView, so bind requires that class for
   * tv_content and for tv_title.
   */
  @NonNull
  public final ClickAndCopyTextView tvContent;

  @NonNull
  public final ClickAndCopyTextView tvTitle;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final View vLine;

  private DialogDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNotice,
      @NonNull ImageView ivLock, @NonNull ImageView ivTitle, @NonNull RecyclerView rvFunction,
      @NonNull MaxHeightRecyclerView rvInfo, @NonNull TextView tvConfirm,
      @NonNull ClickAndCopyTextView tvContent, @NonNull ClickAndCopyTextView tvTitle,
      @NonNull TextView tvTitleTip, @NonNull View vLine) {
    this.rootView = rootView;
    this.clNotice = clNotice;
    this.ivLock = ivLock;
    this.ivTitle = ivTitle;
    this.rvFunction = rvFunction;
    this.rvInfo = rvInfo;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root therefore gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. This way the inflater returns the
    // layout root itself rather than parent, while a non-null parent still supplies the layout
    // params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_detail, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. When a lookup fails and breaks out of the labelled block,
    // id still holds the ID that was not found. Because the lookups run in a fixed order, the
    // first absent view is the one reported.
    int id;
    missingId: {
      id = R.id.clNotice;
      // findChildViewById takes its return type from the variable it is assigned to. A view of the
      // wrong class under this ID therefore throws ClassCastException here rather than producing
      // null.
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv_function;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.rv_info;
      MaxHeightRecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ClickAndCopyTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ClickAndCopyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reached only when all ten lookups found a view. The cast requires the root of the given
      // tree to be a ConstraintLayout.
      return new DialogDetailBinding((ConstraintLayout) rootView, clNotice, ivLock, ivTitle,
          rvFunction, rvInfo, tvConfirm, tvContent, tvTitle, tvTitleTip, vLine);
    }
    // Turns the numeric ID into its full resource name. For example, a missing v_line yields a
    // name ending in ":id/v_line", so the exception message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
