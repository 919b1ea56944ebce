/*
 * Builds a multi-select calendar for a yearly repeating reminder and keeps the chosen days as
 * month-day strings in dateList, which getRepeatData serializes to JSON. The view is inflated once
 * and today is pre-selected. Each tap on a day toggles its string and sends the whole list to the
 * callback, and month changes resend the list too. setRepeatData replaces dateList from JSON and
 * re-selects those days in the calendar's current year, so it needs buildRepeatView first.
 * handlerNextDate checks whether today's month-day is chosen and spaces reminders evenly across
 * the start-to-end window, moving to a later chosen date on a rest day.
 */
package com.brisarex.magicnotice.ui.view.remind.factory;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.freeform.TimeUtils;
import app.remind.RepeatState;
import app.text.GsonUtils;
import app.text.ResourceStrings;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.RemindTimeInfo;
import com.brisarex.magicnotice.ui.view.remind.IDataRemindCallback;
import com.brisarex.magicnotice.ui.view.remind.IRemindRepeatFactory;

import java.util.ArrayList;
import java.util.List;

public class YearRepeatFactory implements IRemindRepeatFactory {
    private View rootView;
    private CalendarView mCalendarView;
    private TextView tvMonth;
    private TextView tvCurDay;
    private FrameLayout flCur;
    private IDataRemindCallback dataRemindCallback;
    /**
     * Holds month and day joined as padTwoDigits(month) + "-" + padTwoDigits(day); the year is not
     * stored, so one entry stands for that day in every year. The selection listener,
     * getRepeatData and setRepeatData all share this list.
     */
    private List<String> dateList = new ArrayList<>();

    @Override
    public View buildRepeatView(Context context) {
        // Setup runs once, so today is added to dateList only on the first call and is not
        // duplicated later.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.view_repeat_year, null);
            mCalendarView = rootView.findViewById(R.id.calendar_view);
            tvMonth = rootView.findViewById(R.id.tv_month_day);
            tvCurDay = rootView.findViewById(R.id.tv_current_day);
            flCur = rootView.findViewById(R.id.fl_current);

            flCur.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the current-day frame scrolls the calendar back to today.
                    mCalendarView.scrollToCalendar(
                            mCalendarView.getCurYear(),mCalendarView.getCurMonth(),mCalendarView.getCurDay());
                }
            });
            // Today's date is captured once for the header, the day label and the pre-selection
            // below.
            final int year = mCalendarView.getCurYear();
            final int month = mCalendarView.getCurMonth();
            final int day = mCalendarView.getCurDay();
            tvMonth.setText(year + "-" + ResourceStrings.padTwoDigits(month));
            tvCurDay.setText(mCalendarView.getCurDay() + "");
            mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
                @Override
                public void onMonthChange(int year, int month) {
                    // A month change only updates the header; the list sent to the callback is
                    // unchanged.
                    tvMonth.setText(year + "-" + ResourceStrings.padTwoDigits(month));
                    if (dataRemindCallback != null) {
                        dataRemindCallback.onViewChanged(dateList);
                    }
                }
            });
            mCalendarView.setOnCalendarMultiSelectListener(new CalendarView.OnCalendarMultiSelectListener() {
                @Override
                public void onCalendarMultiSelect(Calendar calendar, int i, int i1) {
                    // The key uses only month and day, so tapping an already chosen day removes it
                    // and any other day is appended. List order follows tap order.
                    String date = ResourceStrings.padTwoDigits(calendar.getMonth()) + "-" + ResourceStrings.padTwoDigits(calendar.getDay());
                    if (dateList.contains(date)) {
                        dateList.remove(date);
                    } else {
                        dateList.add(date);
                    }
                    if (dataRemindCallback != null) {
                        dataRemindCallback.onViewChanged(dateList);
                    }
                }

                @Override
                public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
                    ToastUtils.showShort(R.string.text_muliti_select_out_range);
                }

                @Override
                public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
                    ToastUtils.showShort(String.format(ResourceStrings.getString(R.string.text_muliti_select_out_size), maxSize - 1));
                }
            });

            // Today goes into both dateList and the calendar's multi-selection so the two start
            // out matching.
            Calendar calendar = new Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
            dateList.add(ResourceStrings.padTwoDigits(calendar.getMonth()) + "-" + ResourceStrings.padTwoDigits(calendar.getDay()));
            mCalendarView.putMultiSelect(calendar);

        }
        return rootView;
    }

    @Override
    public String getRepeatData() {
        // An empty list gives an empty string rather than an empty JSON array.
        if (dateList.isEmpty()) {
            return "";
        }
        return GsonUtils.toJson(dateList);
    }

    @Override
    public RepeatState handlerNextDate(RemindTimeInfo timeInfo, int currentHandlerCount) {
        int dayCount = timeInfo.getHandlerCount();
        // A blank end time leaves endTime at 0, which the private overload replaces with the start
        // time.
        long startTime = TimeUtils.parseHhmmCalendar(timeInfo.getStartTime()).getTimeInMillis();
        long endTime = 0;
        if (!TextUtils.isEmpty(timeInfo.getEndTime())) {
            endTime = TimeUtils.parseHhmmCalendar(timeInfo.getEndTime()).getTimeInMillis();
        }
        long now = TimeUtils.currentMinuteMillis();
        return handlerNextDate(startTime, endTime, now, dayCount, currentHandlerCount, timeInfo.getRepeatData());
    }

    @Override
    public CharSequence handlerDateTip(RemindTimeInfo timeInfo) {
        SpanUtils spanUtils = new SpanUtils();
        String startTime = timeInfo.getStartTime();
        String endTime = timeInfo.getEndTime();

        spanUtils.append(startTime);
        if (!TextUtils.isEmpty(endTime)) {
            spanUtils.append(" ~ ").append(endTime);

            // The count is shown only when an end time is set.
            spanUtils.append("  " + timeInfo.getHandlerCount() + ResourceStrings.getString(R.string.text_repeat_date_count_tip));
        }
        return spanUtils.create();
    }

    @Override
    public CharSequence handlerRepeatTip(String repeatData) {
        SpanUtils spanUtils = new SpanUtils();
        // Prints a label, then each stored date in stored order, each followed by a space.
        spanUtils.append(ResourceStrings.getString(R.string.text_year_customer));
        spanUtils.append(" - ");
        for (String date : GsonUtils.<String>fromJsonList(repeatData, String.class)) {
            spanUtils.append(date).append(" ");
        }
        return spanUtils.create();
    }

    @Override
    public void setRepeatData(String repeatData) {
       // Blank data returns early and keeps the current list and selection.
       if (TextUtils.isEmpty(repeatData)){
           return;
       }
        // dateList now refers to the parsed list, so later taps toggle that list.
        dateList = GsonUtils.fromJsonList(repeatData, String.class);
        Calendar[] datas = new Calendar[dateList.size()];
        for (int i = 0; i < dateList.size(); i++) {
            datas[i] = convertCalendar(dateList.get(i));
        }
        // Clearing first makes the calendar show exactly the parsed dates.
        mCalendarView.clearMultiSelect();
        mCalendarView.putMultiSelect(datas);
    }

    /**
     * Expects month and day separated by "-", each part read through parseNumber, and places the
     * date in the calendar's current year.
     */
    private Calendar convertCalendar(String date) {
        String[] data = date.split("-");
        Calendar calendar = new Calendar();
        calendar.setYear(mCalendarView.getCurYear());
        calendar.setMonth(ResourceStrings.parseNumber(data[0]));
        calendar.setDay(ResourceStrings.parseNumber(data[1]));
        return calendar;
    }

    @Override
    public void setTimeData(String startTimer, String endTimer) {
        // do nothing

    }

    @Override
    public void setViewCallback(IDataRemindCallback callback) {
        dataRemindCallback = callback;
    }

    /**
     * The chosen-day test uses today's month-day taken from now, while the search for a later date
     * starts from startTime. If no match is found within 1000 days, the rest-day state is returned
     * without a next time.
     */
    private RepeatState handlerNextDate(long startTime, long endTime, long now, int dayCount, int currentHandlerCount, String repeatData) {
        if (endTime == 0) {
            endTime = startTime;
        }
        List<String> cycle = GsonUtils.fromJsonList(repeatData, String.class);

        if (cycle.isEmpty()) {
            return null;
        }
        RepeatState repeatState = new RepeatState();

        float radio = 1.0f;
        float afterHour = 1;                                                      //当前处于第几个提醒周期
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        // Calendar.MONTH counts from 0, so one is added before formatting to match the stored
        // month numbers.
        int month = calendar.get(java.util.Calendar.MONTH);
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);

        if (!cycle.contains(ResourceStrings.padTwoDigits((month + 1))+"-" +ResourceStrings.padTwoDigits(day))
                || endTime < now || currentHandlerCount >= dayCount) {
            //与每日的计划不同，如果计划时间超过了当日的提醒时间，那么也将在之后的日期提醒
            repeatState.setRestDay(true);
            calendar.setTimeInMillis(startTime);
            int i = 0;
            // Advances one day at a time from the start and stops on the first day whose month-day
            // string is in the list.
            for (; i < 1000; i++) {
                calendar.add(java.util.Calendar.DATE, 1);
                int monthI = calendar.get(java.util.Calendar.MONTH);
                int dayI = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                if (cycle.contains(ResourceStrings.padTwoDigits(monthI + 1) + "-" + ResourceStrings.padTwoDigits(dayI))) {
                    break;
                }
            }
            if (i >= 1000) {
                return repeatState;
            }
            long firstStartTime = startTime;
            startTime = calendar.getTimeInMillis();
            afterHour = 1;
            endTime += (startTime - startTime);
            // The step comes from the original window and afterHour is 1, so the reminder fires
            // one step after the start of the found date.
            radio = 1.0f * (endTime - firstStartTime) / (dayCount + 1);
        } else {
            //处于每日的提醒计划区间内
            repeatState.setRestDay(false);
            radio = 1.0f * (endTime - startTime) / (dayCount + 1);
            // The next step after now: for example, a 09:00 to 17:00 window with three reminders
            // gives 2h steps, and at 14:00 floor(5h / 2h) = 2, plus 1 gives step 3, which is
            // 15:00.
            afterHour = Math.max(0, (int) Math.floor(1.0f * (now - startTime) / radio)) + 1;
        }

        // The offset is truncated to whole milliseconds before it is added.
        repeatState.setNextTime(startTime + (int) (afterHour * radio));
        return repeatState;
    }

}
