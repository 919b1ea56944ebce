/*
 * Wraps the dialog_select_rule layout: a ConstraintLayout root with six required children, namely
 * an EditText, a ProgressBar, a RecyclerView, two TextViews and a plain View. Either inflate
 * overload ends in bind. bind looks them up in the order et_search, pb_loading, rv_list, tv_all,
 * tv_confirm, v_line, and creates the binding only after all six are found; the first missing one
 * stops the search and is reported by name.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

/**
 * Each field is final and set once by the private constructor, which only bind calls.
 */
public final class DialogSelectRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View vLine;

  private DialogSelectRuleBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvList, @NonNull TextView tvAll,
      @NonNull TextView tvConfirm, @NonNull View vLine) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.pbLoading = pbLoading;
    this.rvList = rvList;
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
  public static DialogSelectRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only yields layout params here because attach is false. Attaching is
    // left to addView below, which throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_select_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRuleBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. With et_search and pb_loading present but rv_list
    // absent, it holds rv_list's id when the block breaks.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      // ClassCastException follows if the root given to bind is not a ConstraintLayout.
      return new DialogSelectRuleBinding((ConstraintLayout) rootView, etSearch, pbLoading, rvList,
          tvAll, tvConfirm, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
