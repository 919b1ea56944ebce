/*
 * Shows one calendar month as a seven-column grid of 42 days, each with its lunar date. The 42
 * days start on the Sunday on or before the 1st, and only days of this month can be tapped. The
 * selection lives in the dialog's listener: building the grid and refresh mark days that match the
 * listener's selected dates. A tap reports each change through onDateSelectChanged and then reads
 * the selection back. The year, month and mode are also put in the arguments so onCreate can
 * restore them. The listener is kept only in its field; while it is null, no day is marked and
 * taps are ignored.
 */
package com.brisarex.common.pick.widget;

import android.icu.util.ChineseCalendar;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarex.common.pick.adapter.CalendarAdapter;
import com.brisarex.common.pick.dialog.CalendarDialog;
import com.brisarex.common.pick.model.CalendarDate;
import com.brisarex.common.pick.model.Lunar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日历单页：一个月的日期，按周排成 6 行 7 列，前后用相邻月份的日期补齐。
 * <p>
 * One month of the calendar dialog: six weeks from the Sunday on or before the 1st. Tapping a day
 * of the month toggles it in the dialog's shared selection; in single mode it replaces the
 * selection.
 */
public class CalendarFragment extends Fragment {

    /**
     * Month number, 1 to 12; Calendar needs month - 1.
     */
    private int year;
    private int month;
    private boolean multiSelect;
    private CalendarDialog.OnDateSelectListener listener;
    private CalendarAdapter adapter;

    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";
    private static final String ARG_MULTI_SELECT = "multiSelect";

    /**
     * @param month 1 to 12
     */
    public static CalendarFragment newInstance(int year, int month, boolean multiSelect,
                                               CalendarDialog.OnDateSelectListener listener) {
        CalendarFragment fragment = new CalendarFragment();
        fragment.year = year;
        fragment.month = month;
        fragment.multiSelect = multiSelect;
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        args.putBoolean(ARG_MULTI_SELECT, multiSelect);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments replace the fields, which keeps year, month and mode when the system recreates
        // the fragment without newInstance.
        if (args != null) {
            year = args.getInt(ARG_YEAR, year);
            month = args.getInt(ARG_MONTH, month);
            multiSelect = args.getBoolean(ARG_MULTI_SELECT, multiSelect);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 7));
        // The adapter is created here, so refresh does nothing before the view exists.
        adapter = new CalendarAdapter(inflater.getContext());
        adapter.setData(buildMonth());
        adapter.setOnItemClickListener(this::onDayClick);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    private List<CalendarDate> buildMonth() {
        List<CalendarDate> dates = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        // Clears all fields, so the time of day is midnight and each cell's millis fall on its
        // date when passed to ChineseCalendar.
        day.clear();
        day.set(year, month - 1, 1);
        // Steps back to Sunday. If the 1st is a Wednesday (4), the shift is 1 - 4 = -3; if it is a
        // Sunday, there is no shift.
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        ChineseCalendar chinese = new ChineseCalendar();
        // 42 cells, i.e. six rows of seven, which fits every month's spread of weeks.
        for (int i = 0; i < 42; i++) {
            Lunar lunar = new Lunar();
            chinese.setTimeInMillis(day.getTimeInMillis());
            // ChineseCalendar counts years in 60-year cycles; the extended year less 2637 is the
            // Gregorian number of the lunar year.
            lunar.lunarYear = chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
            // ChineseCalendar months count from 0, like Calendar, so 1 is added.
            lunar.lunarMonth = chinese.get(ChineseCalendar.MONTH) + 1;
            lunar.lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
            CalendarDate date = new CalendarDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                    day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) == month - 1, false, lunar);
            date.setSelect(isSelected(date));
            dates.add(date);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    private boolean isSelected(CalendarDate date) {
        // Compares with isSameDay rather than identity, because the listener holds CalendarDate
        // objects from other pages.
        if (listener == null) return false;
        for (CalendarDate selected : listener.getSelectedDates()) {
            if (selected.isSameDay(date)) return true;
        }
        return false;
    }

    private void onDayClick(int position) {
        CalendarDate date = adapter.getItem(position);
        // Padding days of the neighbouring months, and a missing listener, make a tap do nothing.
        if (!date.isInThisMonth() || listener == null) return;
        // Single mode: tapping an unselected day first clears every selected day and reports each
        // one. Tapping the selected day just clears it.
        if (!multiSelect && !date.isSelect()) {
            // A copy is iterated, so that onDateSelectChanged may change the dialog's list during
            // the loop.
            for (CalendarDate selected : new ArrayList<>(listener.getSelectedDates())) {
                selected.setSelect(false);
                listener.onDateSelectChanged(selected);
            }
        }
        date.setSelect(!date.isSelect());
        listener.onDateSelectChanged(date);
        // Rebuilds every cell's flag from the listener, so the grid shows what the dialog now
        // holds.
        refresh();
    }

    /**
     * Reads the selection back from the dialog, e.g. after another page changed it.
     */
    public void refresh() {
        if (adapter == null) return;
        for (CalendarDate date : adapter.getData()) {
            date.setSelect(isSelected(date));
        }
        adapter.notifyDataSetChanged();
    }
}
