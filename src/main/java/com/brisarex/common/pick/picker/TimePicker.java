package com.brisarex.common.pick.picker;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brisarex.common.pick.dialog.PickerDialog;
import com.brisarex.common.pick.widget.BasePickerView;
import com.brisarex.common.pick.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间选择器：按 type 组合年、月、日、时、分各列，选择范围内的时间。
 * <p>
 * Date and time picker. The type is a mask of TYPE_* columns, e.g. 7 = year, month and day,
 * 24 = hour and minute, 31 = all five. Columns after a changed one are limited to the range.
 */
public class TimePicker extends BasePicker implements BasePickerView.OnPickerSelectedListener {

    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;
    public static final int TYPE_HOUR = 8;
    public static final int TYPE_MINUTE = 16;
    private static final int[] TYPES = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    /**
     * The range limits the whole date.
     */
    public static final int MODE_DATE = 0;
    /**
     * Only the time of day is picked: the range is not applied.
     */
    public static final int MODE_TIME = 1;

    private final int type;
    private final OnTimeSelectedListener listener;
    private final Calendar selected = Calendar.getInstance();
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    private int minuteOffset = 1;
    private int mode = MODE_DATE;
    private Formatter formatter;
    /**
     * Column views by TYPES index; null where the type has no such column.
     */
    private final PickerView[] columns = new PickerView[TYPES.length];
    /**
     * The first value each column shows, by TYPES index.
     */
    private final int[] firstValues = new int[TYPES.length];

    private TimePicker(Context context, int type, OnTimeSelectedListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
        min.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
        max.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
    }

    private void createPickerViews() {
        for (int i = 0; i < TYPES.length; i++) {
            if ((type & TYPES[i]) != 0) {
                columns[i] = createPickerView(TYPES[i], 1f);
                columns[i].setOnSelectedListener(this);
            }
        }
    }

    /**
     * Clamps the selection into the range and rebuilds every column from the year down, each
     * limited to the range under the values chosen above it.
     */
    private void refresh() {
        // Columns the type leaves out take their lowest value, so a time-only picker still gives
        // a whole minute.
        for (int i = 0; i < TYPES.length; i++) {
            if ((type & TYPES[i]) == 0 && i >= 3) selected.set(FIELDS[i], 0);
        }
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        if (mode == MODE_DATE) {
            if (selected.before(min)) selected.setTimeInMillis(min.getTimeInMillis());
            if (selected.after(max)) selected.setTimeInMillis(max.getTimeInMillis());
        }
        boolean atMin = mode == MODE_DATE, atMax = mode == MODE_DATE;
        for (int i = 0; i < TYPES.length; i++) {
            int low = atMin ? min.get(FIELDS[i]) : selected.getActualMinimum(FIELDS[i]);
            int high = atMax ? max.get(FIELDS[i]) : selected.getActualMaximum(FIELDS[i]);
            if (i == 0 && mode == MODE_TIME) {
                low = high = selected.get(Calendar.YEAR);
            }
            int step = i == 4 ? Math.max(1, minuteOffset) : 1;
            int value = Math.max(low, Math.min(high, selected.get(FIELDS[i])));
            value = low + (value - low) / step * step;
            selected.set(FIELDS[i], value);
            atMin &= value == low;
            atMax &= value == max.get(FIELDS[i]);
            firstValues[i] = low;
            if (columns[i] != null) {
                List<CharSequence> texts = new ArrayList<>();
                for (int v = low; v <= high; v += step) texts.add(format(TYPES[i], v));
                columns[i].setItems(texts);
                columns[i].setSelectedPosition((value - low) / step);
            }
        }
    }

    private CharSequence format(int columnType, int value) {
        // Calendar months run from 0; the wheel shows 1 to 12.
        int shown = columnType == TYPE_MONTH ? value + 1 : value;
        if (formatter != null) return formatter.format(this, columnType, shown);
        return columnType == TYPE_YEAR ? String.valueOf(shown) : String.format(Locale.US, "%02d", shown);
    }

    @Override
    public void onSelected(BasePickerView pickerView, int position) {
        int i = 0;
        while (columns[i] != pickerView) i++;
        int step = i == 4 ? Math.max(1, minuteOffset) : 1;
        int value = firstValues[i] + position * step;
        if (i <= 1) {
            // A shorter month keeps the last day it has rather than rolling into the next month.
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(FIELDS[i], value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(FIELDS[i], value);
        }
        refresh();
        if (listener != null) listener.onTimeSelect(this, getSelectedDate());
    }

    @Override
    public void notifyInitialValues() {
        if (listener != null) listener.onTimeSelect(this, getSelectedDate());
    }

    public Date getSelectedDate() {
        return selected.getTime();
    }

    /**
     * Moves the wheels to the given time, in epoch milliseconds.
     */
    public void setSelectedDate(long millis) {
        selected.setTimeInMillis(millis);
        refresh();
    }

    public interface OnTimeSelectedListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /**
     * Text of one wheel item; month values run from 1 to 12.
     */
    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int value);
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectedListener listener;
        private boolean showDialog = true;
        private PickerDialog dialog;
        private LayoutInterceptor interceptor;
        private Formatter formatter;
        private long rangeMin = -1;
        private long rangeMax = -1;
        private long selectedDate = -1;
        private int minuteOffset = 1;
        private int mode = MODE_DATE;

        public Builder(Context context, int type, OnTimeSelectedListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public TimePicker build() {
            TimePicker picker = new TimePicker(context, type, listener);
            picker.showDialog = showDialog;
            picker.dialog = dialog;
            picker.formatter = formatter;
            picker.minuteOffset = minuteOffset;
            picker.mode = mode;
            if (rangeMin > 0) picker.min.setTimeInMillis(rangeMin);
            if (rangeMax > 0) picker.max.setTimeInMillis(rangeMax);
            if (selectedDate > 0) picker.selected.setTimeInMillis(selectedDate);
            picker.initContainer();
            picker.setInterceptor(interceptor);
            picker.createPickerViews();
            picker.refresh();
            return picker;
        }

        /**
         * Passing null turns the dialog off, as in OptionPicker.
         */
        public Builder setDialog(@Nullable PickerDialog dialog) {
            this.showDialog = dialog != null;
            this.dialog = dialog;
            return this;
        }

        /**
         * The title belongs to the dialog that shows the picker; the pickers here are embedded
         * through getContainer(), so it is not shown.
         */
        public Builder setTitle(@Nullable CharSequence title) {
            return this;
        }

        public Builder setInterceptor(LayoutInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        /**
         * Null keeps the default: the year in full, the other columns with two digits.
         */
        public Builder setFormatter(@Nullable Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        /**
         * Epoch milliseconds; 0 or less keeps the default bound (1970 or the end of 2100).
         */
        public Builder setRange(long min, long max) {
            this.rangeMin = min;
            this.rangeMax = max;
            return this;
        }

        /**
         * Epoch milliseconds; 0 or less keeps the current time.
         */
        public Builder setSelectedDate(long millis) {
            this.selectedDate = millis;
            return this;
        }

        /**
         * Step of the minute column, e.g. 5 shows 00, 05, 10 ...
         */
        public Builder setTimeMinuteOffset(int offset) {
            this.minuteOffset = offset;
            return this;
        }

        /**
         * MODE_DATE or MODE_TIME.
         */
        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }
    }
}
