/*
 * Bottom sheet with a date-time wheel picker that returns a timestamp in milliseconds through
 * DateSelectCallback. The range and the first selection are stored by the chained setters and read
 * when initView builds the TimePicker, so setRangeDate must be called before the sheet is shown.
 * setSelectTime also updates a picker that already exists. Confirm reports the picker's date, and
 * the all button reports 0.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.common.pick.picker.BasePicker;
import com.brisarex.common.pick.picker.TimePicker;
import com.brisarex.common.pick.widget.DividerDecoration;
import com.brisarex.common.pick.widget.PickerView;
import com.brisarex.magicnotice.databinding.DialogSelectDateBinding;

import java.util.Calendar;
import java.util.Locale;

public class SelectDateDialog extends BaseBottomDialog<DialogSelectDateBinding> {
    /**
     * Millisecond timestamps; a startTime or endTime of zero or below is replaced when the picker
     * is built.
     */
    private long startTime, endTime, selectTime;
    private TimePicker timePicker;
    private DateSelectCallback onCallback;

    @Override
    public void initView() {

        binding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports 0 and leaves selectTime unchanged.
                close();
                if (onCallback != null) {
                    onCallback.onDateSelected(0);
                }
            }
        });

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                // Stored in selectTime as well as reported to the callback.
                selectTime = timePicker.getSelectedDate().getTime();
                if (onCallback != null) {
                    onCallback.onDateSelected(selectTime);
                }
            }
        });
        // The picker has to be built before its container can be added; because this happens in
        // initView, it exists before any confirm click reads it.
        createTimePicker();
        binding.flTime.addView(timePicker.getContainer(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }


    private void createTimePicker() {
        // Without a start, the range begins at this app's first install time; if the package
        // lookup fails, startTime keeps its value of zero or below.
        if (startTime <= 0) {
            try {
                PackageManager packageManager = getContext().getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
                startTime = packageInfo.firstInstallTime;
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        // Without an end, the range ends at the current time, so setRangeDate(0, 0) gives the span
        // from install time up to now.
        if (endTime <= 0) {
            endTime = Calendar.getInstance(Locale.getDefault()).getTimeInMillis();
        }

        timePicker = new TimePicker.Builder(getContext(), 7, null)
                .setTitle(null)
                .setSelectedDate(selectTime)
                .setRange(startTime, endTime)
                .setInterceptor(new BasePicker.LayoutInterceptor() {
                    @Override
                    public void intercept(PickerView view, LinearLayout.LayoutParams params) {
                        DividerDecoration decoration = new DividerDecoration(getContext());
                        decoration.setLineColor(Color.parseColor("#EAEBED"));
                        view.setCenterDecoration(decoration);
                        view.setColors(Color.parseColor("#0081FF"), Color.parseColor("#989CA8"));
                        view.setVisibleItemCount(5);
                        view.setTextSizes(14, 18);
                        view.setItemSize(30);
                    }
                })
                .build();
    }


    public interface DateSelectCallback {
        void onDateSelected(long time);
    }

    public SelectDateDialog setOnCallback(DateSelectCallback onCallback) {
        this.onCallback = onCallback;
        return this;
    }

    public SelectDateDialog setRangeDate(long timeStart, long timeEnd) {
        this.startTime = timeStart;
        this.endTime = timeEnd;
        return this;
    }

    /**
     * Works before or after the picker is built: the value is stored for createTimePicker and,
     * once the picker exists, applied to it directly.
     */
    public SelectDateDialog setSelectTime(long selectTime) {
        this.selectTime = selectTime;
        if (this.timePicker != null) {
            this.timePicker.setSelectedDate(selectTime);
        }
        return this;
    }
}
