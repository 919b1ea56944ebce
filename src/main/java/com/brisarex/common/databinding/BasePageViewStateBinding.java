/*
 * Binds base_page_view_state, a LinearLayout root holding an ImageView and a TextView. bind
 * resolves the image, reuses the root itself as pageStateLl, then resolves the text. The binding
 * therefore holds one LinearLayout twice, as getRoot() and as pageStateLl. A missing child id ends
 * in a NullPointerException that names it.
 */
package com.brisarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.common.R;

public final class BasePageViewStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pageStateIv;

  /**
   * Refers to the same object as rootView, so changes through either reference act on one view.
   */
  @NonNull
  public final LinearLayout pageStateLl;

  @NonNull
  public final TextView pageStateTv;

  private BasePageViewStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView pageStateIv,
      @NonNull LinearLayout pageStateLl, @NonNull TextView pageStateTv) {
    this.rootView = rootView;
    this.pageStateIv = pageStateIv;
    this.pageStateLl = pageStateLl;
    this.pageStateTv = pageStateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePageViewStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePageViewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given. addView runs only when attachToParent is
    // true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.base_page_view_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePageViewStateBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.page_state_iv;
      ImageView pageStateIv = ViewBindings.findChildViewById(rootView, id);
      if (pageStateIv == null) {
        break missingId;
      }

      // The root is reused here instead of looked up, so no id check is made for it and id keeps
      // page_state_iv. That value does no harm because that lookup has already succeeded.
      LinearLayout pageStateLl = (LinearLayout) rootView;

      id = R.id.page_state_tv;
      // id was reassigned just above, so a missing text view is reported as page_state_tv.
      TextView pageStateTv = ViewBindings.findChildViewById(rootView, id);
      if (pageStateTv == null) {
        break missingId;
      }

      return new BasePageViewStateBinding((LinearLayout) rootView, pageStateIv, pageStateLl,
          pageStateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
