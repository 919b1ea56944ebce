/*
 * Inflates the fragment_cb_sound layout, or binds a view tree that is already inflated, and holds
 * typed references to its root ConstraintLayout, its ProgressBar and its RecyclerView. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * instance has all three views present and non-null.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class FragmentCbSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvSound;

  private FragmentCbSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvSound) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvSound = rvSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take its layout parameters from
    // parent without being added to it. The addView below then attaches it, so a true flag with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cb_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCbSoundBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Views are looked up in a fixed order, pb_loading then rv_sound, so if both are missing only
    // pb_loading is named in the exception.
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_sound;
      RecyclerView rvSound = ViewBindings.findChildViewById(rootView, id);
      if (rvSound == null) {
        break missingId;
      }

      return new FragmentCbSoundBinding((ConstraintLayout) rootView, pbLoading, rvSound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
