/*
 * Binds the dialog_config_rule layout to typed fields for two buttons, a frame, a selection row, a
 * list and two plain divider views under a ConstraintLayout root. inflate creates the view tree
 * and hands its root to bind. bind searches for seven children by ID in a fixed order and builds
 * the binding only when every one is found; otherwise it throws, naming the first ID that could
 * not be found. Callers then use the public final fields directly.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brisarex.magicnotice.R;

public final class DialogConfigRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfigDelete;

  @NonNull
  public final MaterialButton btnConfigNext;

  @NonNull
  public final FrameLayout flConfigView;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineSpace;

  private DialogConfigRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfigDelete, @NonNull MaterialButton btnConfigNext,
      @NonNull FrameLayout flConfigView, @NonNull LinearLayout llSelect,
      @NonNull RecyclerView rvSelect, @NonNull View vLine, @NonNull View vLineSpace) {
    this.rootView = rootView;
    this.btnConfigDelete = btnConfigDelete;
    this.btnConfigNext = btnConfigNext;
    this.flConfigView = flConfigView;
    this.llSelect = llSelect;
    this.rvSelect = rvSelect;
    this.vLine = vLine;
    this.vLineSpace = vLineSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, so bind searches under the dialog's own
    // view.
    View root = inflater.inflate(R.layout.dialog_config_rule, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order; a null result breaks out with id set to that view's ID.
    // For example, if ll_select is absent, rv_select, v_line and v_line_space are never searched
    // and the message names ll_select.
    missingId: {
      id = R.id.btn_config_delete;
      // findChildViewById returns null if nothing under rootView carries the ID.
      MaterialButton btnConfigDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigDelete == null) {
        break missingId;
      }

      id = R.id.btn_config_next;
      MaterialButton btnConfigNext = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigNext == null) {
        break missingId;
      }

      id = R.id.fl_config_view;
      FrameLayout flConfigView = ViewBindings.findChildViewById(rootView, id);
      if (flConfigView == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rv_select;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.v_line;
      // The two divider lookups keep View as their type, so only absence can make them fail, never
      // the view's class.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_space;
      View vLineSpace = ViewBindings.findChildViewById(rootView, id);
      if (vLineSpace == null) {
        break missingId;
      }

      // All seven lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException in this cast.
      return new DialogConfigRuleBinding((ConstraintLayout) rootView, btnConfigDelete,
          btnConfigNext, flConfigView, llSelect, rvSelect, vLine, vLineSpace);
    }
    // The only route here is a break, and the integer ID is turned back into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
