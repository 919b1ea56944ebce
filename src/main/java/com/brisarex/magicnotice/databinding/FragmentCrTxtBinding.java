/*
 * Holds typed references to the views of the fragment_cr_txt layout: a LinearLayout root with an
 * EditText, a FilterConfigView, an ImageView, an inner LinearLayout, a RecyclerView and two
 * TextViews. Both inflate overloads load the layout and pass its root to bind. bind looks up the
 * seven children by id in field order and builds the holder only when all of them are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.FilterConfigView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * holder keeps the same view references for its whole life.
 */
public final class FragmentCrTxtBinding implements ViewBinding {
  /**
   * This field is private and reached through getRoot. It is typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final FilterConfigView filterConfig;

  @NonNull
  public final ImageView ivConditions;

  @NonNull
  public final LinearLayout llConditions;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvTagAdd;

  private FragmentCrTxtBinding(@NonNull LinearLayout rootView, @NonNull EditText etTag,
      @NonNull FilterConfigView filterConfig, @NonNull ImageView ivConditions,
      @NonNull LinearLayout llConditions, @NonNull RecyclerView rvTag,
      @NonNull TextView tvConditions, @NonNull TextView tvTagAdd) {
    this.rootView = rootView;
    this.etTag = etTag;
    this.filterConfig = filterConfig;
    this.ivConditions = ivConditions;
    this.llConditions = llConditions;
    this.rvTag = rvTag;
    this.tvConditions = tvConditions;
    this.tvTagAdd = tvTagAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params. Attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_cr_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrTxtBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw. id is set just before each lookup, so with etTag found but filterConfig absent,
    // the message names filterConfig and the last five lookups never run.
    missingId: {
      id = R.id.etTag;
      EditText etTag = ViewBindings.findChildViewById(rootView, id);
      if (etTag == null) {
        break missingId;
      }

      id = R.id.filterConfig;
      FilterConfigView filterConfig = ViewBindings.findChildViewById(rootView, id);
      if (filterConfig == null) {
        break missingId;
      }

      id = R.id.ivConditions;
      ImageView ivConditions = ViewBindings.findChildViewById(rootView, id);
      if (ivConditions == null) {
        break missingId;
      }

      id = R.id.llConditions;
      LinearLayout llConditions = ViewBindings.findChildViewById(rootView, id);
      if (llConditions == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tvConditions;
      TextView tvConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvConditions == null) {
        break missingId;
      }

      id = R.id.tvTagAdd;
      TextView tvTagAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAdd == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentCrTxtBinding((LinearLayout) rootView, etTag, filterConfig, ivConditions,
          llConditions, rvTag, tvConditions, tvTagAdd);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
