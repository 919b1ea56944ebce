/*
 * Wraps the fragment_cb_flash layout so callers get its root ConstraintLayout, a RecyclerView, a
 * StepSeekBar and a TextView as typed fields instead of repeated lookups. Both inflate methods
 * build the view tree and pass it to bind. bind finds the three children by id and throws if any
 * is absent, so a constructed binding never holds a null view.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.view.StepSeekBar;

public final class FragmentCbFlashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFlash;

  @NonNull
  public final StepSeekBar stepSeekCount;

  @NonNull
  public final TextView tvFlashCount;

  private FragmentCbFlashBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvFlash,
      @NonNull StepSeekBar stepSeekCount, @NonNull TextView tvFlashCount) {
    this.rootView = rootView;
    this.rvFlash = rvFlash;
    this.stepSeekCount = stepSeekCount;
    this.tvFlashCount = tvFlashCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets parent supply layout params while
    // attaching stays under attachToParent's control; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_cb_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCbFlashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found; a
      // missing tv_flash_count, for example, puts its resource name in the exception.
      id = R.id.rv_flash;
      RecyclerView rvFlash = ViewBindings.findChildViewById(rootView, id);
      if (rvFlash == null) {
        break missingId;
      }

      id = R.id.step_seek_count;
      StepSeekBar stepSeekCount = ViewBindings.findChildViewById(rootView, id);
      if (stepSeekCount == null) {
        break missingId;
      }

      id = R.id.tv_flash_count;
      TextView tvFlashCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashCount == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentCbFlashBinding((ConstraintLayout) rootView, rvFlash, stepSeekCount,
          tvFlashCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
