/*
 * Binds the view_agreenment layout, a LinearLayout holding a CheckView and a protocol TextView.
 * inflate turns the resource into a view tree without attaching it, optionally adds it to the
 * parent, then calls bind. bind finds both children by id and builds the holder, whose fields
 * never change. If either id can't be found, bind throws a NullPointerException naming that
 * resource.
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

import com.brisarex.common.view.CheckView;
import com.brisarex.magicnotice.R;

public final class ViewAgreenmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckView cbProtocolAgree;

  @NonNull
  public final TextView tvProtocolText;

  private ViewAgreenmentBinding(@NonNull LinearLayout rootView, @NonNull CheckView cbProtocolAgree,
      @NonNull TextView tvProtocolText) {
    this.rootView = rootView;
    this.cbProtocolAgree = cbProtocolAgree;
    this.tvProtocolText = tvProtocolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgreenmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgreenmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The addView call below does it only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_agreenment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgreenmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_protocol_agree;
      CheckView cbProtocolAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocolAgree == null) {
        break missingId;
      }

      id = R.id.tv_protocol_text;
      TextView tvProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolText == null) {
        break missingId;
      }

      return new ViewAgreenmentBinding((LinearLayout) rootView, cbProtocolAgree, tvProtocolText);
    }
    // id still holds the lookup that failed, so getResourceName yields its full name. For example,
    // a missing tv_protocol_text is reported by that name rather than the checkbox's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
