/*
 * Wraps the fragment_cb_shock layout: a ConstraintLayout root with a RecyclerView, a StepSeekBar
 * and a TextView. Both inflate methods build the tree and hand it to bind, which resolves the
 * three children by id in order and throws, naming the first id not found, so a constructed
 * binding holds no null views.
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

public final class FragmentCbShockBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvShock;

  /**
   * Uses step_seek_count like the flash binding, but lookups run only under this binding's root.
   */
  @NonNull
  public final StepSeekBar stepSeekCount;

  @NonNull
  public final TextView tvShockCount;

  private FragmentCbShockBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvShock,
      @NonNull StepSeekBar stepSeekCount, @NonNull TextView tvShockCount) {
    this.rootView = rootView;
    this.rvShock = rvShock;
    this.stepSeekCount = stepSeekCount;
    this.tvShockCount = tvShockCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbShockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbShockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind while still using parent's
    // layout params; addView attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cb_shock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCbShockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it names the view that was not
      // found; a missing rv_shock is reported even if the later views are also absent.
      id = R.id.rv_shock;
      RecyclerView rvShock = ViewBindings.findChildViewById(rootView, id);
      if (rvShock == null) {
        break missingId;
      }

      id = R.id.step_seek_count;
      StepSeekBar stepSeekCount = ViewBindings.findChildViewById(rootView, id);
      if (stepSeekCount == null) {
        break missingId;
      }

      id = R.id.tv_shock_count;
      TextView tvShockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShockCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentCbShockBinding((ConstraintLayout) rootView, rvShock, stepSeekCount,
          tvShockCount);
    }
    // getResourceName converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
