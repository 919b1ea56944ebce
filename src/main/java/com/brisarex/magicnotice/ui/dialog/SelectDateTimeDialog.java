/*
 * Shows a date-time picker wheel in a bottom dialog and reports the chosen time as a long through
 * a callback. createTimePicker reads startTime, endTime and selectTime only once, while initView
 * runs, so setRangeTime has to come before that. setSelectTime works at any point because it also
 * updates an existing picker. Confirm returns the picker's current date, and the "all" button
 * returns 0.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.common.pick.picker.BasePicker;
import com.brisarex.common.pick.picker.TimePicker;
import com.brisarex.common.pick.widget.DividerDecoration;
import com.brisarex.common.pick.widget.PickerView;
import com.brisarex.magicnotice.databinding.DialogSelectDateTimeBinding;

public class SelectDateTimeDialog extends BaseBottomDialog<DialogSelectDateTimeBinding> {
    /**
     * May stay null; both buttons check for it before calling.
     */
    private TimeSelectCallback onCallback;
    private TimePicker timePicker;
    private long startTime;
    private long endTime;
    /**
     * Value most recently given to setSelectTime or read from the picker on confirm, in the unit
     * that getSelectedDate().getTime() returns.
     */
    private long selectTime;

    private void createTimePicker() {
        // The interceptor styles every PickerView it is handed: a light divider across the centre
        // row, highlight and normal text colours, five visible rows and a fixed item size.
        timePicker = new TimePicker.Builder(getContext(), 31, null)
                .setDialog(null)
                .setRange(startTime, endTime)
                .setSelectedDate(selectTime)
                .setInterceptor(new BasePicker.LayoutInterceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        DividerDecoration decoration = new DividerDecoration(getContext());
                        decoration.setLineColor(Color.parseColor("#EAEBED"));
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setColors(Color.parseColor("#0081FF"), Color.parseColor("#989CA8"));
                        pickerView.setVisibleItemCount(5);
                        pickerView.setTextSizes(14, 18);
                        pickerView.setItemSize(30);
                    }
                }).build();
    }

    public void setOnCallback(TimeSelectCallback onCallback) {
        this.onCallback = onCallback;
    }

    public void setRangeTime(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setSelectTime(long time) {
        this.selectTime = time;
        // The picker exists only after initView, so an earlier call just stores the value for
        // createTimePicker to use.
        if (timePicker != null) {
            timePicker.setSelectedDate(selectTime);
        }
    }

    @Override
    public void initView() {
        binding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes whether or not a callback is registered.
                close();
                if (onCallback != null) {
                    // Sends 0 without reading the picker and leaves selectTime as it was.
                    onCallback.onTimeSelected(0);
                }
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
                // Updates selectTime so a later setSelectTime-free reopen of the same picker still
                // reflects the last confirmed value in this field.
                selectTime = timePicker.getSelectedDate().getTime();
                if (onCallback != null) {
                    onCallback.onTimeSelected(selectTime);
                }
            }
        });
        // Built after the listeners are attached but before any click can happen, so confirm
        // always finds a non-null timePicker.
        createTimePicker();
        binding.flTime.addView(timePicker.getContainer(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public interface TimeSelectCallback {
        void onTimeSelected(long time);
    }
}
