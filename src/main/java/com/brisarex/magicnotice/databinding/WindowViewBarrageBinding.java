/*
 * Wraps the window_view_barrage layout, a ConstraintLayout root with one ImageView. inflate passes
 * the new tree to bind, which builds the holder if the ImageView is present and otherwise throws
 * with the resource name of its id.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class WindowViewBarrageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSave;

  private WindowViewBarrageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSave) {
    this.rootView = rootView;
    this.ivSave = ivSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowViewBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowViewBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params, so attachToParent true
    // depends on a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.window_view_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowViewBarrageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // One lookup only, so any break means id is R.id.iv_save.
    missingId: {
      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new WindowViewBarrageBinding((ConstraintLayout) rootView, ivSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
