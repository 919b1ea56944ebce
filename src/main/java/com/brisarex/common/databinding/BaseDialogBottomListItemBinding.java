/*
 * Binds the base_dialog_bottom_list_item layout, whose LinearLayout root must contain a TextView
 * with id dialog_bottom_item_tv; inflate builds the view, and bind finds that TextView or throws a
 * NullPointerException naming the id.
 */
package com.brisarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.R;

public final class BaseDialogBottomListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBottomItemTv;

  private BaseDialogBottomListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBottomItemTv) {
    this.rootView = rootView;
    this.dialogBottomItemTv = dialogBottomItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogBottomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogBottomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so the returned binding always wraps the inflated root;
    // attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.base_dialog_bottom_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogBottomListItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing TextView breaks out of this block, skipping the return and reaching the throw
    // below with id still set.
    missingId: {
      id = R.id.dialog_bottom_item_tv;
      TextView dialogBottomItemTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomItemTv == null) {
        break missingId;
      }

      return new BaseDialogBottomListItemBinding((LinearLayout) rootView, dialogBottomItemTv);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
