/*
 * Wraps the fragment_guide layout, whose root FrameLayout is also its only bound view. inflate
 * loads the layout and calls bind, which does no id lookup and just checks and casts the root.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisarex.magicnotice.R;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flGuide;

  private FragmentGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGuide) {
    this.rootView = rootView;
    this.flGuide = flGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException naming rootView before the cast can run on a null
    // value.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flGuide is the root view itself, so it and getRoot return the same object. A root that is
    // not a FrameLayout makes this cast throw ClassCastException.
    FrameLayout flGuide = (FrameLayout) rootView;

    return new FragmentGuideBinding((FrameLayout) rootView, flGuide);
  }
}
