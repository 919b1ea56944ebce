/*
 * Shows a colour dialog built from a colour picker view with linked alpha and lightness sliders.
 * Chained setters store the starting colour, the alpha option and the listener, and initView
 * applies them to the views. Confirm passes the picker's current colour to the listener and then
 * closes the dialog. Cancel only closes it.
 */
package com.brisarex.common.pick.picker;

import android.view.View;

import app.colorpicker.ColorSelectedListener;
import click.ThrottledClickListener;
import com.brisarex.common.databinding.DialogColorPickerBinding;
import com.brisarex.common.dialog.BaseTipsDialog;

public class ColorPicker extends BaseTipsDialog<DialogColorPickerBinding> {

    private ColorSelectedListener onColorSelectedListener;
    private boolean enableColorfulAlpha = true;
    /**
     * Packed colour int, 0 unless set, used only to seed the picker view and both sliders.
     */
    private int selectColor;

    @Override
    public void initView() {
        binding.colorPickerView.setColor(selectColor, false);
        // Linked, the sliders' moves reach the picker's colour.
        binding.colorPickerView.setAlphaSlider(binding.vAlphaSlider);
        binding.colorPickerView.setLightnessSlider(binding.vLightnessSlider);
        binding.vAlphaSlider.setColor(selectColor);
        binding.vLightnessSlider.setColor(selectColor);
        // With alpha turned off the slider is GONE, so it takes no space in the layout.
        binding.vAlphaSlider.setVisibility(enableColorfulAlpha ? View.VISIBLE : View.GONE);

        binding.tvCancel.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View v) {
                dismiss();
            }
        });

        binding.tvConfirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View v) {
                // The listener is optional, and without one confirm just closes the dialog.
                if (onColorSelectedListener != null) {
                    onColorSelectedListener.onColorSelected(binding.colorPickerView.getSelectedColor());
                }
                dismiss();
            }
        });
    }

    /**
     * The setters only store values, so they must run before initView to reach the views. Each
     * returns this so calls can chain.
     */
    public ColorPicker setEnableColorfulAlpha(boolean enableColorfulAlpha) {
        this.enableColorfulAlpha = enableColorfulAlpha;
        return this;
    }

    public ColorPicker setOnColorSelectedListener(ColorSelectedListener onColorSelectedListener) {
        this.onColorSelectedListener = onColorSelectedListener;
        return this;
    }

    public ColorPicker setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        return this;
    }
}
