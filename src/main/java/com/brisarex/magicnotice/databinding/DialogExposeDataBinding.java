/*
 * Binds the four MaterialButtons of the dialog_expose_data layout to public final fields, with the
 * layout's LinearLayout root kept behind getRoot. The inflate overloads create the tree and pass
 * it to bind. Bind resolves every button by ID, in a fixed order, before the constructor runs. A
 * failed lookup ends in an exception, so no half-filled binding is ever returned.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brisarex.magicnotice.R;

public final class DialogExposeDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mbExposeAll;

  @NonNull
  public final MaterialButton mbExposeNotify;

  @NonNull
  public final MaterialButton mbExposeRule;

  @NonNull
  public final MaterialButton mbInputData;

  /**
   * Private, so instances come only from bind, after every button has been found.
   */
  private DialogExposeDataBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mbExposeAll, @NonNull MaterialButton mbExposeNotify,
      @NonNull MaterialButton mbExposeRule, @NonNull MaterialButton mbInputData) {
    this.rootView = rootView;
    this.mbExposeAll = mbExposeAll;
    this.mbExposeNotify = mbExposeNotify;
    this.mbExposeRule = mbExposeRule;
    this.mbInputData = mbInputData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExposeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExposeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root rather than parent. If
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_expose_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExposeDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the button that
    // was not found. For example, a layout lacking mb_expose_rule stops after the first two
    // buttons have been found.
    missingId: {
      id = R.id.mb_expose_all;
      MaterialButton mbExposeAll = ViewBindings.findChildViewById(rootView, id);
      if (mbExposeAll == null) {
        break missingId;
      }

      id = R.id.mb_expose_notify;
      MaterialButton mbExposeNotify = ViewBindings.findChildViewById(rootView, id);
      if (mbExposeNotify == null) {
        break missingId;
      }

      id = R.id.mb_expose_rule;
      MaterialButton mbExposeRule = ViewBindings.findChildViewById(rootView, id);
      if (mbExposeRule == null) {
        break missingId;
      }

      id = R.id.mb_input_data;
      MaterialButton mbInputData = ViewBindings.findChildViewById(rootView, id);
      if (mbInputData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout, even when all
      // four buttons are present.
      return new DialogExposeDataBinding((LinearLayout) rootView, mbExposeAll, mbExposeNotify,
          mbExposeRule, mbInputData);
    }
    // The missing ID is reported by resource name, not by number, in a NullPointerException thrown
    // in place of returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
