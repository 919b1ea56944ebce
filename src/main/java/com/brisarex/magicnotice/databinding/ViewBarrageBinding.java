/*
 * Binds the view_barrage layout to typed fields: two inner ConstraintLayouts, a logo and a tag
 * image, a BarrageTextView for the name and a TextView for the time. inflate creates the tree from
 * the resource and forwards it to bind, which resolves each child by id and stops at the first one
 * missing. The root ConstraintLayout is exposed twice, through getRoot() and as barrageRoot, so
 * both refer to the same view instance. Every field is final and set only by the private
 * constructor.
 */
package com.brisarex.magicnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.barrage.BarrageTextView;

public final class ViewBarrageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barrageClTxt;

  @NonNull
  public final ConstraintLayout barrageClView;

  @NonNull
  public final ImageView barrageIvLogo;

  @NonNull
  public final ImageView barrageIvTag;

  @NonNull
  public final ConstraintLayout barrageRoot;

  @NonNull
  public final BarrageTextView barrageTvName;

  @NonNull
  public final TextView barrageTvTime;

  private ViewBarrageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barrageClTxt, @NonNull ConstraintLayout barrageClView,
      @NonNull ImageView barrageIvLogo, @NonNull ImageView barrageIvTag,
      @NonNull ConstraintLayout barrageRoot, @NonNull BarrageTextView barrageTvName,
      @NonNull TextView barrageTvTime) {
    this.rootView = rootView;
    this.barrageClTxt = barrageClTxt;
    this.barrageClView = barrageClView;
    this.barrageIvLogo = barrageIvLogo;
    this.barrageIvTag = barrageIvTag;
    this.barrageRoot = barrageRoot;
    this.barrageTvName = barrageTvName;
    this.barrageTvTime = barrageTvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than the parent. addView
    // attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.view_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBarrageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.barrage_cl_txt;
      ConstraintLayout barrageClTxt = ViewBindings.findChildViewById(rootView, id);
      if (barrageClTxt == null) {
        break missingId;
      }

      id = R.id.barrage_cl_view;
      ConstraintLayout barrageClView = ViewBindings.findChildViewById(rootView, id);
      if (barrageClView == null) {
        break missingId;
      }

      id = R.id.barrage_iv_logo;
      ImageView barrageIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (barrageIvLogo == null) {
        break missingId;
      }

      id = R.id.barrage_iv_tag;
      ImageView barrageIvTag = ViewBindings.findChildViewById(rootView, id);
      if (barrageIvTag == null) {
        break missingId;
      }

      // barrageRoot is the root view itself, not a child lookup, so no id is set and this step
      // can't break out. It fails only with ClassCastException if the root isn't a
      // ConstraintLayout.
      ConstraintLayout barrageRoot = (ConstraintLayout) rootView;

      id = R.id.barrage_tv_name;
      // The lookup's generic return is assigned to BarrageTextView, so a view of another type at
      // barrage_tv_name fails with ClassCastException rather than a missing-view error.
      BarrageTextView barrageTvName = ViewBindings.findChildViewById(rootView, id);
      if (barrageTvName == null) {
        break missingId;
      }

      id = R.id.barrage_tv_time;
      TextView barrageTvTime = ViewBindings.findChildViewById(rootView, id);
      if (barrageTvTime == null) {
        break missingId;
      }

      return new ViewBarrageBinding((ConstraintLayout) rootView, barrageClTxt, barrageClView,
          barrageIvLogo, barrageIvTag, barrageRoot, barrageTvName, barrageTvTime);
    }
    // Only the id of the first missing child is reported, since the block is left at that lookup
    // and later children are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
