/*
 * Shows one OptionPicker wheel over a list of SelectOption in a bottom dialog. Confirm returns the
 * wheel's index together with the option at that index, and "all" just closes with no callback.
 * Before initView, setSelectIndex or setSelectValue chooses which option's value is passed to the
 * picker's setLabels. The picker's own selection listener is empty, so the result is read only on
 * confirm.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.common.pick.picker.BasePicker;
import com.brisarex.common.pick.picker.OptionPicker;
import com.brisarex.common.pick.widget.DividerDecoration;
import com.brisarex.common.pick.widget.PickerView;
import com.brisarex.magicnotice.databinding.DialogSelectOptionsBinding;

import java.util.ArrayList;
import java.util.List;

import option.SelectOption;

public class SelectOptionsDialog extends BaseBottomDialog<DialogSelectOptionsBinding> {
    private OptionPicker optionPicker;
    private OptionSelectCallback onCallback;
    private int selectIndex;
    /**
     * The constructor overwrites this initial empty list with the list it is given.
     */
    private List<SelectOption> optionList = new ArrayList<>();

    public SelectOptionsDialog(List<SelectOption> list) {
        // Starts at the first option until a setter changes it.
        this.selectIndex = 0;
        this.optionList = list;
    }

    private void createOptions() {
        DividerDecoration decoration = new DividerDecoration(getContext());
        decoration.setLineColor(Color.parseColor("#EAEBED"));
        // The listener body is empty; selections are read from the picker when confirm is tapped.
        optionPicker = new OptionPicker.Builder(getContext(), 1, new OptionPicker.OnOptionSelectedListener() {
            @Override
            public void onOptionsSelected(OptionPicker picker, int[] selectedIndex, SelectOption[] selectedOptions) {
            }
        }).setDialog(null)
                .setInterceptor(new BasePicker.LayoutInterceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setColors(Color.parseColor("#0081FF"), Color.parseColor("#989CA8"));
                        pickerView.setVisibleItemCount(5);
                        pickerView.setTextSizes(14, 18);
                        pickerView.setItemSize(30);
                    }
                }).build();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * Linear scan where the first match wins. Example: with values [a, b, b] and value "b",
     * selectIndex becomes 1. If nothing matches, selectIndex stays as it was. Every option's value
     * must be non-null for equals to be called.
     */
    public void setSelectValue(String value) {
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).getValue().equals(value)) {
                selectIndex = i;
                break;
            }
        }
    }

    public void setOnCallback(final OptionSelectCallback onCallback) {
        this.onCallback = onCallback;
    }

    @Override
    public void initView() {
        binding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without calling the callback and without reading the picker.
                close();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
                // The wheel has a single column, so index 0 of the returned array is its position.
                selectIndex = optionPicker.getSelectedIndexes()[0];
                if (onCallback != null) {
                    onCallback.onResult(selectIndex, optionList.get(selectIndex));
                }
            }
        });
        createOptions();
        // Data must be set before setLabels, which looks up the option at selectIndex in the same
        // list.
        optionPicker.setDataSets(optionList);
        // optionList must be non-empty and selectIndex within its bounds, or get throws
        // IndexOutOfBoundsException.
        optionPicker.setLabels(optionList.get(selectIndex).getValue());
        binding.flOptions.addView(optionPicker.getContainer(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public interface OptionSelectCallback {
        void onResult(int index, SelectOption option);
    }
}
