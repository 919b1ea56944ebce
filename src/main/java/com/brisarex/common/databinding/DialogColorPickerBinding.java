/*
 * Gives typed access to the colour picker dialog: inflate builds the layout and bind checks that
 * the wheel, both sliders and the two buttons exist before wrapping them. This class only holds
 * the views and links none of them, so the wheel and the sliders share no colour until they are
 * joined, for example through ColorPickerView's slider setters.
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
import com.brisarex.common.pick.color.ColorPickerView;
import com.brisarex.common.pick.color.slider.AlphaSlider;
import com.brisarex.common.pick.color.slider.LightnessSlider;

/**
 * Binds dialog_color_picker: a LinearLayout root with the colour wheel color_picker_view, the
 * lightness and alpha sliders, and the tv_cancel / tv_confirm buttons.
 */
public final class DialogColorPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AlphaSlider vAlphaSlider;

  @NonNull
  public final LightnessSlider vLightnessSlider;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private DialogColorPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ColorPickerView colorPickerView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull AlphaSlider vAlphaSlider,
      @NonNull LightnessSlider vLightnessSlider) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.vAlphaSlider = vAlphaSlider;
    this.vLightnessSlider = vLightnessSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params; attachToParent then adds
    // the view by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorPickerBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup so that, after a break, it still names the first view that
    // was not found; views are checked in the order the fields are declared.
    missingId: {
      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_alpha_slider;
      AlphaSlider vAlphaSlider = ViewBindings.findChildViewById(rootView, id);
      if (vAlphaSlider == null) {
        break missingId;
      }

      id = R.id.v_lightness_slider;
      LightnessSlider vLightnessSlider = ViewBindings.findChildViewById(rootView, id);
      if (vLightnessSlider == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; any other root type makes this cast throw.
      return new DialogColorPickerBinding((LinearLayout) rootView, colorPickerView, tvCancel,
          tvConfirm, vAlphaSlider, vLightnessSlider);
    }
    // Only a failed lookup gets here, so a view renamed or removed from the layout shows up at
    // bind time rather than as a later null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
