/*
 * Binds the item_test_log_item layout, a LinearLayout root with three labels for a condition's
 * hint, name and result. Either inflate overload produces the view tree and passes it to bind,
 * which resolves the labels in that order. bind builds the binding only if all three are present;
 * otherwise it throws, naming the first missing one.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;

public final class ItemTestLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConditionsHint;

  @NonNull
  public final TextView tvConditionsName;

  @NonNull
  public final TextView tvConditionsResult;

  private ItemTestLogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConditionsHint, @NonNull TextView tvConditionsName,
      @NonNull TextView tvConditionsResult) {
    this.rootView = rootView;
    this.tvConditionsHint = tvConditionsHint;
    this.tvConditionsName = tvConditionsName;
    this.tvConditionsResult = tvConditionsResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // expects, while passing the parent still gives it matching layout params. With attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_test_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestLogItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // For example, if tv_conditions_hint exists but tv_conditions_name does not, the break leaves
    // id at tv_conditions_name, and tv_conditions_result is never looked up.
    missingId: {
      id = R.id.tv_conditions_hint;
      TextView tvConditionsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsHint == null) {
        break missingId;
      }

      id = R.id.tv_conditions_name;
      TextView tvConditionsName = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsName == null) {
        break missingId;
      }

      id = R.id.tv_conditions_result;
      TextView tvConditionsResult = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsResult == null) {
        break missingId;
      }

      // The cast ties bind to a LinearLayout root; a differently typed root throws
      // ClassCastException.
      return new ItemTestLogItemBinding((LinearLayout) rootView, tvConditionsHint, tvConditionsName,
          tvConditionsResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
