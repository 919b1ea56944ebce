/*
 * Binds fragment_cb_light, whose LinearLayout root holds six ConfigRuleTipViews, two
 * FlexboxLayouts, a LightView, a StepSeekBar and four TextViews. bind looks these up in a fixed
 * order and throws with the resource name of the first id it cannot find. llNormalLight is not
 * looked up but taken from the root itself, so it and getRoot return the same object. Instances
 * come only from inflate or bind through the private constructor.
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
import com.brisarex.magicnotice.led.LightView;
import com.brisarex.magicnotice.ui.view.ConfigRuleTipView;
import com.brisarex.magicnotice.ui.view.StepSeekBar;

public final class FragmentCbLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConfigRuleTipView crEffectColor;

  @NonNull
  public final ConfigRuleTipView crEffectSpeed;

  @NonNull
  public final ConfigRuleTipView crEffectStroke;

  @NonNull
  public final ConfigRuleTipView crStyleAnim;

  @NonNull
  public final ConfigRuleTipView crStyleColor;

  @NonNull
  public final ConfigRuleTipView crStyleType;

  @NonNull
  public final FlexboxLayout flexLlEffect;

  @NonNull
  public final FlexboxLayout flexLlStyle;

  @NonNull
  public final LightView lightView;

  @NonNull
  public final LinearLayout llNormalLight;

  @NonNull
  public final StepSeekBar stepSeekCount;

  @NonNull
  public final TextView tvConfigSet;

  @NonNull
  public final TextView tvConfigTip;

  @NonNull
  public final TextView tvLightCount;

  @NonNull
  public final TextView tvStyle;

  private FragmentCbLightBinding(@NonNull LinearLayout rootView,
      @NonNull ConfigRuleTipView crEffectColor, @NonNull ConfigRuleTipView crEffectSpeed,
      @NonNull ConfigRuleTipView crEffectStroke, @NonNull ConfigRuleTipView crStyleAnim,
      @NonNull ConfigRuleTipView crStyleColor, @NonNull ConfigRuleTipView crStyleType,
      @NonNull FlexboxLayout flexLlEffect, @NonNull FlexboxLayout flexLlStyle,
      @NonNull LightView lightView, @NonNull LinearLayout llNormalLight,
      @NonNull StepSeekBar stepSeekCount, @NonNull TextView tvConfigSet,
      @NonNull TextView tvConfigTip, @NonNull TextView tvLightCount, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.crEffectColor = crEffectColor;
    this.crEffectSpeed = crEffectSpeed;
    this.crEffectStroke = crEffectStroke;
    this.crStyleAnim = crStyleAnim;
    this.crStyleColor = crStyleColor;
    this.crStyleType = crStyleType;
    this.flexLlEffect = flexLlEffect;
    this.flexLlStyle = flexLlStyle;
    this.lightView = lightView;
    this.llNormalLight = llNormalLight;
    this.stepSeekCount = stepSeekCount;
    this.tvConfigSet = tvConfigSet;
    this.tvConfigTip = tvConfigTip;
    this.tvLightCount = tvLightCount;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's root, which bind needs for its casts; attaching
    // happens by addView only when asked, and a null parent then fails.
    View root = inflater.inflate(R.layout.fragment_cb_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCbLightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the throw below with id still holding the id that failed.
    missingId: {
      id = R.id.cr_effect_color;
      ConfigRuleTipView crEffectColor = ViewBindings.findChildViewById(rootView, id);
      if (crEffectColor == null) {
        break missingId;
      }

      id = R.id.cr_effect_speed;
      ConfigRuleTipView crEffectSpeed = ViewBindings.findChildViewById(rootView, id);
      if (crEffectSpeed == null) {
        break missingId;
      }

      id = R.id.cr_effect_stroke;
      ConfigRuleTipView crEffectStroke = ViewBindings.findChildViewById(rootView, id);
      if (crEffectStroke == null) {
        break missingId;
      }

      id = R.id.cr_style_anim;
      ConfigRuleTipView crStyleAnim = ViewBindings.findChildViewById(rootView, id);
      if (crStyleAnim == null) {
        break missingId;
      }

      id = R.id.cr_style_color;
      ConfigRuleTipView crStyleColor = ViewBindings.findChildViewById(rootView, id);
      if (crStyleColor == null) {
        break missingId;
      }

      id = R.id.cr_style_type;
      ConfigRuleTipView crStyleType = ViewBindings.findChildViewById(rootView, id);
      if (crStyleType == null) {
        break missingId;
      }

      id = R.id.flex_ll_effect;
      FlexboxLayout flexLlEffect = ViewBindings.findChildViewById(rootView, id);
      if (flexLlEffect == null) {
        break missingId;
      }

      id = R.id.flex_ll_style;
      FlexboxLayout flexLlStyle = ViewBindings.findChildViewById(rootView, id);
      if (flexLlStyle == null) {
        break missingId;
      }

      id = R.id.light_view;
      LightView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      // No lookup and no id update happen here; the cast throws ClassCastException if the root is
      // not a LinearLayout, before the remaining lookups run.
      LinearLayout llNormalLight = (LinearLayout) rootView;

      id = R.id.step_seek_count;
      StepSeekBar stepSeekCount = ViewBindings.findChildViewById(rootView, id);
      if (stepSeekCount == null) {
        break missingId;
      }

      id = R.id.tv_config_set;
      TextView tvConfigSet = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigSet == null) {
        break missingId;
      }

      id = R.id.tv_config_tip;
      TextView tvConfigTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigTip == null) {
        break missingId;
      }

      id = R.id.tv_light_count;
      TextView tvLightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLightCount == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as llNormalLight.
      return new FragmentCbLightBinding((LinearLayout) rootView, crEffectColor, crEffectSpeed,
          crEffectStroke, crStyleAnim, crStyleColor, crStyleType, flexLlEffect, flexLlStyle,
          lightView, llNormalLight, stepSeekCount, tvConfigSet, tvConfigTip, tvLightCount, tvStyle);
    }
    // getResourceName maps the failing int id to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
