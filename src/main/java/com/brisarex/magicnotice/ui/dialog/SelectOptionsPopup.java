/*
 * Wraps a single OptionPicker wheel over OptionModel items in a popup. The constructor does all
 * the setup: a transparent background, a fixed height of 170 dp, the picker with its data and
 * initially selected label, and its container added to flAnim. Each time the picker reports a
 * selection, the first selected option is forwarded to the listener, which is installed later
 * through setOnSelectListener together with a dismiss listener.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.text.SizeUtils;

import com.brisarex.common.dialog.BasePopupDialog;
import com.brisarex.common.pick.picker.BasePicker;
import com.brisarex.common.pick.picker.OptionPicker;
import com.brisarex.common.pick.widget.DividerDecoration;
import com.brisarex.common.pick.widget.PickerView;
import com.brisarex.magicnotice.databinding.PopupSelectAnimBinding;
import com.brisarex.magicnotice.ui.model.OptionModel;

import java.util.List;

import option.SelectOption;
import razerdp.basepopup.BasePopupWindow;

public class SelectOptionsPopup extends BasePopupDialog<PopupSelectAnimBinding> {
    private OptionPicker optionPicker;
    private OptionSelectListener listener;
    private List<OptionModel> options;

    public SelectOptionsPopup(Fragment fragment, List<OptionModel> options, String selected) {
        super(fragment);
        this.options = options;
        setBackgroundColor(0);
        setWidth(-2);
        // Converts 170 dp to pixels for the current screen density.
        setHeight(SizeUtils.dpToPx(170.0F));
        setFitSize(false);
        optionPicker = createOptionPicker();
        optionPicker.setDataSets(this.options);
        // Passes the caller's selected value straight to the picker after its data is set.
        optionPicker.setLabels(selected);
        binding.flAnim.addView(optionPicker.getContainer());
    }


    private OptionPicker createOptionPicker() {
        // One decoration instance is shared by every PickerView that the interceptor styles.
        DividerDecoration decoration = new DividerDecoration(getContext());
        decoration.setLineColor(Color.parseColor("#EAEBED"));
        return new OptionPicker.Builder(getContext(), 1, new OptionPicker.OnOptionSelectedListener() {
            @Override
            public void onOptionsSelected(OptionPicker picker, int[] selectedIndex, SelectOption[] selectedOptions) {
                if (listener != null) {
                    // Reads the optionPicker field rather than the selectedOptions argument. The
                    // cast to OptionModel relies on the constructor having supplied this.options
                    // as the data.
                    listener.onSelect((OptionModel) optionPicker.getSelectedOptions()[0]);
                }
            }
        })
                .setDialog(null)
                .setInterceptor(new BasePicker.LayoutInterceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setColors(Color.parseColor("#0081FF"), Color.parseColor("#989CA8"));
                        pickerView.setVisibleItemCount(5);
                        // Uses a smaller larger-size value (16) than the bottom dialogs use (18),
                        // to fit the popup's fixed height.
                        pickerView.setTextSizes(14, 16);
                        pickerView.setItemSize(30);
                    }
                })
                .build();
    }

    /**
     * Returns this for chaining and passes the dismiss listener on unchanged to the popup.
     */
    public SelectOptionsPopup setOnSelectListener(OptionSelectListener listener, BasePopupWindow.OnDismissListener dismissListener) {
        this.listener = listener;
        this.setOnDismissListener(dismissListener);
        return this;
    }

    public interface OptionSelectListener {
        void onSelect(OptionModel option);
    }
}
