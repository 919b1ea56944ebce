/*
 * Bottom dialog for picking a time within the current day, returned as epoch milliseconds through
 * SelectTimeCallback. The setters chain and may run before or after initView. initView builds the
 * picker and puts its container in the frame. It also wires confirm, which reads the picker, and
 * the cancel button, which reports 0 only after setCancelCallback(true).
 */
package com.brisarex.magicnotice.ui.dialog;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.text.ResourceStrings;

import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.common.pick.picker.BasePicker;
import com.brisarex.common.pick.picker.TimePicker;
import com.brisarex.common.pick.widget.DividerDecoration;
import com.brisarex.common.pick.widget.PickerView;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.DialogSelectTimeBinding;

import java.util.Calendar;

public class SelectTimeDialog extends BaseBottomDialog<DialogSelectTimeBinding> {
    private TimePicker timePicker;
    private SelectTimeCallback onCallback;
    /**
     * Holds the initial selection and is overwritten with the confirmed time. 0 is the value the
     * cancel path reports.
     */
    private long selectTime;
    private boolean openCancelCallback = false;
    /**
     * Read from resources when the dialog object is created. setCancelTip replaces it, and
     * initView puts it on the cancel button.
     */
    private String cancelTip = ResourceStrings.getString(R.string.cancel);

    public SelectTimeDialog setCancelTip(String cancelTip) {
        this.cancelTip = cancelTip;
        return this;
    }

    public SelectTimeDialog setCancelCallback(boolean openCancelCallback) {
        this.openCancelCallback = openCancelCallback;
        return this;
    }

    public SelectTimeDialog setOnCallback(SelectTimeCallback onCallback) {
        this.onCallback = onCallback;
        return this;
    }

    public SelectTimeDialog setSelectTime(long selectTime) {
        this.selectTime = selectTime;
        // Before initView the picker is still null, so the value is only stored and later handed
        // to the builder in createTimePicker.
        if (timePicker != null) {
            timePicker.setSelectedDate(selectTime);
        }
        return this;
    }

    @Override
    public void initView() {
        binding.tvAll.setText(cancelTip);
        binding.tvAll.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // With openCancelCallback false, cancel only closes and no callback fires.
                close();
                if (openCancelCallback) {
                    if (onCallback != null) {
                        onCallback.onTimeSelected(0);
                    }
                }
            }
        });

        binding.tvConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                close();
                selectTime = timePicker.getSelectedDate().getTime();
                if (onCallback != null) {
                    onCallback.onTimeSelected(selectTime);
                }
            }
        });
        createTimePicker();
        binding.flTime.addView(timePicker.getContainer(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void createTimePicker() {
        DividerDecoration divider = new DividerDecoration(getContext());
        divider.setLineColor(Color.parseColor("#EAEBED"));

        //可选范围：今天0点到明天0点
        Calendar calendar = Calendar.getInstance();
        // Hour, minute, second and millisecond are all zeroed.
        // Opened at 14:35:20.500, minTime is today 00:00:00.000 and maxTime is tomorrow
        // 00:00:00.000.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long minTime = calendar.getTimeInMillis();
        // Adding one day through the DATE field rolls over months and years, so on 31 December
        // maxTime is 1 January 00:00.
        calendar.add(Calendar.DATE, 1);
        long maxTime = calendar.getTimeInMillis();
        timePicker = new TimePicker.Builder(getContext(), 24, null)
                .setFormatter(null)
                .setRange(minTime, maxTime)
                .setSelectedDate(selectTime)
                .setTimeMinuteOffset(1)
                .setInterceptor(new BasePicker.LayoutInterceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
                        // One DividerDecoration instance is shared as the center decoration of
                        // every PickerView the interceptor receives.
                        pickerView.setCenterDecoration(divider);
                        pickerView.setColors(Color.parseColor("#0081FF"), Color.parseColor("#989CA8"));
                        pickerView.setVisibleItemCount(5);
                        pickerView.setTextSizes(14, 18);
                        pickerView.setItemSize(30);
                    }
                }).build();
    }

    public interface SelectTimeCallback {
        void onTimeSelected(long selectTime);
    }
}
