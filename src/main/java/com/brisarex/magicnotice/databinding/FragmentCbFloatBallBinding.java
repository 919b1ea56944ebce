/*
 * Binds fragment_cb_float_ball, whose LinearLayout root holds seven ConfigRuleTipView children, a
 * FloatBallView, three FlexboxLayout containers and three TextViews. Both inflate methods build
 * the tree from the layout, then bind resolves every child by id in a fixed order, stopping at the
 * first absent one and throwing with that id's resource name. All fields are final and set once in
 * the private constructor, so instances come only from inflate or bind.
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

import com.google.android.flexbox.FlexboxLayout;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ball.FloatBallView;
import com.brisarex.magicnotice.ui.view.ConfigRuleTipView;

public final class FragmentCbFloatBallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConfigRuleTipView crBgAlpha;

  @NonNull
  public final ConfigRuleTipView crBgColor;

  @NonNull
  public final ConfigRuleTipView crBgType;

  @NonNull
  public final ConfigRuleTipView crFontAlpha;

  @NonNull
  public final ConfigRuleTipView crFontColor;

  @NonNull
  public final ConfigRuleTipView crFontSize;

  @NonNull
  public final ConfigRuleTipView crOptSingle;

  @NonNull
  public final FloatBallView floatBallView;

  @NonNull
  public final FlexboxLayout llBg;

  @NonNull
  public final FlexboxLayout llFont;

  @NonNull
  public final FlexboxLayout llOpt;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvOpt;

  private FragmentCbFloatBallBinding(@NonNull LinearLayout rootView,
      @NonNull ConfigRuleTipView crBgAlpha, @NonNull ConfigRuleTipView crBgColor,
      @NonNull ConfigRuleTipView crBgType, @NonNull ConfigRuleTipView crFontAlpha,
      @NonNull ConfigRuleTipView crFontColor, @NonNull ConfigRuleTipView crFontSize,
      @NonNull ConfigRuleTipView crOptSingle, @NonNull FloatBallView floatBallView,
      @NonNull FlexboxLayout llBg, @NonNull FlexboxLayout llFont, @NonNull FlexboxLayout llOpt,
      @NonNull TextView tvBg, @NonNull TextView tvFont, @NonNull TextView tvOpt) {
    this.rootView = rootView;
    this.crBgAlpha = crBgAlpha;
    this.crBgColor = crBgColor;
    this.crBgType = crBgType;
    this.crFontAlpha = crFontAlpha;
    this.crFontColor = crFontColor;
    this.crFontSize = crFontSize;
    this.crOptSingle = crOptSingle;
    this.floatBallView = floatBallView;
    this.llBg = llBg;
    this.llFont = llFont;
    this.llOpt = llOpt;
    this.tvBg = tvBg;
    this.tvFont = tvFont;
    this.tvOpt = tvOpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbFloatBallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbFloatBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root rather than parent, which
    // bind needs for its root cast; the view is attached by addView only when asked.
    View root = inflater.inflate(R.layout.fragment_cb_float_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCbFloatBallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out to the throw below and skips the constructor; id holds the last
    // id tried, so if both ll_bg and tv_opt were absent only ll_bg would be reported.
    missingId: {
      id = R.id.cr_bg_alpha;
      ConfigRuleTipView crBgAlpha = ViewBindings.findChildViewById(rootView, id);
      if (crBgAlpha == null) {
        break missingId;
      }

      id = R.id.cr_bg_color;
      ConfigRuleTipView crBgColor = ViewBindings.findChildViewById(rootView, id);
      if (crBgColor == null) {
        break missingId;
      }

      id = R.id.cr_bg_type;
      ConfigRuleTipView crBgType = ViewBindings.findChildViewById(rootView, id);
      if (crBgType == null) {
        break missingId;
      }

      id = R.id.cr_font_alpha;
      ConfigRuleTipView crFontAlpha = ViewBindings.findChildViewById(rootView, id);
      if (crFontAlpha == null) {
        break missingId;
      }

      id = R.id.cr_font_color;
      ConfigRuleTipView crFontColor = ViewBindings.findChildViewById(rootView, id);
      if (crFontColor == null) {
        break missingId;
      }

      id = R.id.cr_font_size;
      ConfigRuleTipView crFontSize = ViewBindings.findChildViewById(rootView, id);
      if (crFontSize == null) {
        break missingId;
      }

      id = R.id.cr_opt_single;
      ConfigRuleTipView crOptSingle = ViewBindings.findChildViewById(rootView, id);
      if (crOptSingle == null) {
        break missingId;
      }

      id = R.id.float_ball_view;
      FloatBallView floatBallView = ViewBindings.findChildViewById(rootView, id);
      if (floatBallView == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      FlexboxLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_font;
      FlexboxLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.ll_opt;
      FlexboxLayout llOpt = ViewBindings.findChildViewById(rootView, id);
      if (llOpt == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_opt;
      TextView tvOpt = ViewBindings.findChildViewById(rootView, id);
      if (tvOpt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is some other view type.
      return new FragmentCbFloatBallBinding((LinearLayout) rootView, crBgAlpha, crBgColor, crBgType,
          crFontAlpha, crFontColor, crFontSize, crOptSingle, floatBallView, llBg, llFont, llOpt,
          tvBg, tvFont, tvOpt);
    }
    // getResourceName turns the int id into a package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
