/*
 * Shows a month-paged calendar in a dialog and collects the days the user selects. The pages
 * report selection changes through an OnDateSelectListener, which keeps calendarDateList as the
 * one shared list of chosen days. Confirming closes the dialog and hands that list to the
 * OnDataSelectListener. The chained setters must be called before initView, since initView reads
 * the selection mode and getSelectedDates returns the preset list.
 */
package com.brisarex.common.pick.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.brisarex.common.databinding.DialogCalendarBinding;
import com.brisarex.common.dialog.BaseTipsDialog;
import com.brisarex.common.pick.adapter.CalendarPageAdapter;
import com.brisarex.common.pick.model.CalendarDate;
import com.brisarex.common.pick.widget.CalendarFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDialog extends BaseTipsDialog<DialogCalendarBinding> {

    private CalendarPageAdapter calendarPageAdapter;
    private long startDate;
    private long endDate;
    private boolean isChoiceModelSingle = false;
    private OnDataSelectListener onDataSelectListener;
    private List<CalendarDate> calendarDateList = new ArrayList<>();

    /**
     * Builds the header as year, " - ", and a two-digit month by adding the current page index to
     * today's month, so page 0 is this month. From month 11 on page 3, the calendar rolls into the
     * next year and the month shows as 02.
     */
    private void setDateInfo() {
        int currentItem = binding.viewPager.getCurrentItem();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, currentItem);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        StringBuilder builder = new StringBuilder();
        builder.append(year);
        builder.append(" - ");
        if (month < 10) {
            builder.append("0");
        }
        builder.append(month);
        binding.tvDate.setText(builder.toString());
    }

    @Override
    public void initView() {
        binding.tvDate.getPaint().setFakeBoldText(true);

        calendarPageAdapter = new CalendarPageAdapter(getChildFragmentManager(), getLifecycle());
        //configure selection mode and selection listener
        calendarPageAdapter.setSelectionOptions(!isChoiceModelSingle, new OnDateSelectListener() {
            @Override
            public void onDateSelectChanged(CalendarDate calendarDate) {
                // Matches by day rather than by object, so adding only when absent and removing
                // only when present keeps at most one entry per day.
                int index = -1;
                for (int i = 0; i < calendarDateList.size(); i++) {
                    if (calendarDateList.get(i).isSameDay(calendarDate)) {
                        index = i;
                        break;
                    }
                }

                if (calendarDate.isSelect()) {
                    if (index == -1) {
                        calendarDateList.add(calendarDate);
                    }
                } else {
                    if (index > -1) {
                        calendarDateList.remove(index);
                    }
                }
            }

            @Override
            public List<CalendarDate> getSelectedDates() {
                // Returns the live list, not a copy, so pages see changes made here and through
                // setSelectDataList.
                return calendarDateList;
            }
        });
        binding.viewPager.setAdapter(calendarPageAdapter);

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // ViewPager2 tags each page fragment "f" + its item id.
                FragmentManager fragmentManager = getChildFragmentManager();
                Fragment fragment = fragmentManager.findFragmentByTag("f" + calendarPageAdapter.getItemId(position));
                if (fragment instanceof CalendarFragment) {
                    ((CalendarFragment) fragment).refresh();
                }
                // Runs after the refresh so the header follows the newly shown month.
                setDateInfo();
            }
        });

        // click to close the dialog box
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        //confirm date selection
        binding.mbNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                if (onDataSelectListener != null) {
                    // The listener gets the dialog's own list instance, so later changes to the
                    // selection still show up in it.
                    onDataSelectListener.onDataSelected(calendarDateList);
                }
            }
        });

        setDateInfo();
    }


    /**
     * 设置单选模式
     *
     * @return CalendarDialog
     */
    public CalendarDialog setChoiceModelSingle(boolean value) {
        this.isChoiceModelSingle = value;
        return this;
    }

    /**
     * 设置时间选择监听
     *
     * @param onDataSelectListener onDataSelectListener
     * @return CalendarDialog
     */
    public CalendarDialog setOnDataSelectListener(OnDataSelectListener onDataSelectListener) {
        this.onDataSelectListener = onDataSelectListener;
        return this;
    }

    /**
     * 设置时间范围
     *
     * @param startDate startDate
     * @return CalendarDialog
     */
    public CalendarDialog setRangeDate(long startDate, long endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * 设置已选择的日期
     *
     * @param selectDataList selectDataList
     * @return CalendarDialog
     */
    public CalendarDialog setSelectDataList(List<CalendarDate> selectDataList) {
        // Copies the entries into the dialog's list instead of keeping the caller's, so pages and
        // listeners share one instance; a null argument makes addAll throw.
        this.calendarDateList.clear();
        this.calendarDateList.addAll(selectDataList);
        return this;
    }

    public interface OnDataSelectListener {
        void onDataSelected(List<CalendarDate> selectedDates);
    }

    /**
     * Bridge handed to CalendarPageAdapter: pages report each toggled day and read the current
     * selection through it.
     */
    public interface OnDateSelectListener {
        void onDateSelectChanged(CalendarDate calendarDate);
        List<CalendarDate> getSelectedDates();
    }
}
