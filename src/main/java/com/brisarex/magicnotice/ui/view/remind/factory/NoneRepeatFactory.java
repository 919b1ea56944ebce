/*
 * Provides the one-off option: a calendar limited to the coming year where specific dates are
 * picked, kept as year-month-day strings, and saved as a JSON array. It also holds the math that
 * finds the next reminder time. buildRepeatView must run before setRepeatData. It limits the
 * range, preselects today, and sends the date list to the view callback whenever a date is toggled
 * or the shown month changes. handlerNextDate uses today's window when today is picked and
 * reminders remain; otherwise it scans forward for the next picked date and places the first
 * reminder in that day's window.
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

public class NoneRepeatFactory implements IRemindRepeatFactory {
    private View rootView;
    private CalendarView mCalendarView;
    /**
     * Holds keys of the form year-MM-dd, with a two-digit month and day. The selection listener,
     * the initial entry and handlerNextDate all build keys in this format, and matching is plain
     * string equality.
     */
    private List<String> dateList = new ArrayList<>();
    private TextView tvMonth;
    private FrameLayout flCur;
    private TextView tvCurDay;

    /**
     * Turns a stored key back into a calendar day by splitting on "-". It expects the three parts
     * written by the selection listener: year, month and day.
     */
    private Calendar convertCalendar(String date) {
        String[] dateSplit = date.split("-");
        int year = ResourceStrings.parseInt(dateSplit[0]);
        int month = ResourceStrings.parseInt(dateSplit[1]);
        int day = ResourceStrings.parseInt(dateSplit[2]);
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @Override
    public void setTimeData(String mStartTime, String mEndTime) {

    }

    @Override
    public View buildRepeatView(Context context) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.view_repeat_none, null);
            mCalendarView = rootView.findViewById(R.id.calendar_view);
            tvMonth = rootView.findViewById(R.id.tv_month_day);
            tvCurDay = rootView.findViewById(R.id.tv_current_day);
            flCur =  rootView.findViewById(R.id.fl_current);
            // Tapping the current-day area scrolls the calendar back to today's month.
            flCur.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCalendarView.scrollToCalendar(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                }
            });
            int curYear = mCalendarView.getCurYear();
            int curMonth = mCalendarView.getCurMonth();
            int curDay = mCalendarView.getCurDay();
            // The header shows the year and two-digit month, separated by "-".
            tvMonth.setText(curYear + "-" + ResourceStrings.twoDigit(curMonth));
            tvCurDay.setText(mCalendarView.getCurDay() + "");
            // Selection is limited to the span from today to the same day one year later. Taps
            // outside it reach onCalendarMultiSelectOutOfRange, which only shows a toast.
            mCalendarView.setRange(curYear, curMonth, curDay, curYear + 1, curMonth, curDay);
            mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
                @Override
                public void onMonthChange(int year, int month) {
                    // Besides updating the header, a month change sends the unchanged date list to
                    // the callback.
                    tvMonth.setText((year) + "-" + ResourceStrings.twoDigit(month));
                    if (dataRemindCallback != null) {
                        dataRemindCallback.onViewChanged(dateList);
                    }
                }
            });
            mCalendarView.setOnCalendarMultiSelectListener(new CalendarView.OnCalendarMultiSelectListener() {
                @Override
                public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
                    // The key uses the view's calendar month as is. handlerNextDate adds one to
                    // java.util.Calendar's zero-based month so it produces the same key for the
                    // same day.
                    String date = calendar.getYear() + "-" + ResourceStrings.twoDigit(calendar.getMonth()) + "-" + ResourceStrings.twoDigit(calendar.getDay());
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
                    ToastUtils.showShort(R.string.select_out_of_range);
                }

                @Override
                public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
                    ToastUtils.showShort(String.format(ResourceStrings.getString(R.string.multi_select_out_of_size), maxSize - 1));
                }
            });
            // Today is preselected both in dateList and in the view, so a new reminder defaults to
            // today's date. setRepeatData later replaces this list.
            Calendar calendar = new Calendar();
            calendar.setYear(curYear);
            calendar.setMonth(curMonth);
            calendar.setDay(curDay);
            dateList.add(calendar.getYear() + "-" + ResourceStrings.twoDigit(calendar.getMonth()) + "-" + ResourceStrings.twoDigit(calendar.getDay()));
            mCalendarView.putMultiSelect(calendar);
        }
        return rootView;
    }

    @Override
    public String getRepeatData() {
        // An empty selection is saved as an empty string, which setRepeatData skips as nothing to
        // restore.
        if (dateList.isEmpty()) {
            return "";
        }
        return GsonUtils.toJson(dateList);
    }

    @Override
    public CharSequence handlerDateTip(RemindTimeInfo info) {
        SpanUtils spanUtils = new SpanUtils();
        String endTime = info.getEndTime();
        if (TextUtils.isEmpty(endTime)) {
            spanUtils.append(info.getStartTime());
        } else {
            spanUtils.append(info.getStartTime());
            spanUtils.append(" ~ ").append(endTime);
            // The count and its unit appear only for a window with an end time. A bare start time
            // is shown alone.
            spanUtils.append("  " + info.getHandlerCount() + ResourceStrings.getString(R.string.none_time));
        }
        return spanUtils.create();
    }

    @Override
    public RepeatState handlerNextDate(RemindTimeInfo timeInfo, int curHandlerCount) {
        int handlerCount = timeInfo.getHandlerCount();
        long startMillis = TimeUtils.parseHhmmCalendar(timeInfo.getStartTime()).getTimeInMillis();
        long endMillis = TextUtils.isEmpty(timeInfo.getEndTime()) ? 0 : TimeUtils.parseHhmmCalendar(timeInfo.getEndTime()).getTimeInMillis();
        long now = TimeUtils.currentMinuteMillis();
        return handlerNextDate(startMillis, endMillis, now, handlerCount, curHandlerCount, timeInfo.getRepeatData());
    }

    @Override
    public CharSequence handlerRepeatTip(String data) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(ResourceStrings.getString(R.string.none_date));
        spanUtils.append(" - ");
        // Parses the given data into a local list that shadows the field, and lists the dates in
        // stored order.
        List<String> dateList = GsonUtils.fromJsonList(data, String.class);
        for (String date : dateList) {
            spanUtils.append(date).append(" ");
        }
        return spanUtils.create();
    }

    @Override
    public void setRepeatData(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // The restored list replaces the field and drops the today entry added in buildRepeatView.
        // The view's marks are cleared first so only saved dates stay marked.
        dateList = GsonUtils.fromJsonList(data, String.class);
        if (dateList.size() > 0) {
            Calendar[] calendars = new Calendar[dateList.size()];
            for (int i = 0; i < dateList.size(); i++) {
                calendars[i] = convertCalendar(dateList.get(i));
            }
            mCalendarView.clearMultiSelect();
            mCalendarView.putMultiSelect(calendars);
            Calendar curCalendar = calendars[0];
            // Scrolls to the first stored date, which is the first one toggled, not necessarily
            // the earliest.
            mCalendarView.scrollToCalendar(curCalendar.getYear(),curCalendar.getMonth(),curCalendar.getDay());
        }
    }

    private IDataRemindCallback dataRemindCallback;

    @Override
    public void setViewCallback(IDataRemindCallback callback) {
        dataRemindCallback = callback;
    }

    private RepeatState handlerNextDate(long startTime, long endTime, long nowTime, int handlerCount, int curHandleCount, String dateData) {
        if (endTime == 0) {
            endTime = startTime;
        }
        List<String> data = GsonUtils.fromJsonList(dateData, String.class);
        // Returns null when no date is picked, before any RepeatState is built, so callers must
        // handle null.
        if (data.isEmpty()) {
            return null;
        }
        RepeatState repeatState = new RepeatState();
        long nextTime = 0;
        java.util.Calendar calendarNow = java.util.Calendar.getInstance();
        calendarNow.setTimeInMillis(nowTime);
        calendarNow.set(java.util.Calendar.SECOND, 0);
        calendarNow.set(java.util.Calendar.MILLISECOND, 0);
        int year = calendarNow.get(java.util.Calendar.YEAR);
        int month = calendarNow.get(java.util.Calendar.MONTH);
        int day = calendarNow.get(java.util.Calendar.DAY_OF_MONTH);
        // java.util.Calendar months count from 0, so one is added to match the stored keys; for
        // example, MONTH 2 gives "03".
        String date = year + "-" + ResourceStrings.twoDigit(month + 1) + "-" + ResourceStrings.twoDigit(day);
        // Today's window is used only when today's full date is picked, the window has not ended,
        // and reminders remain. Gaps are (end−start)/(handlerCount+1), and the next boundary after
        // now is chosen, as in the daily case.
        if (data.contains(date) && endTime >= nowTime && curHandleCount < handlerCount) {
            repeatState.setRestDay(false);
            // 当天的处理剩余时间毫秒数（当前时机-start）
            long curDayHaveTime = nowTime - startTime;
            // 在起始时机内，需要完成每天的总的时间毫秒数
            long needTime = endTime - startTime;
            float timeDiff = needTime * 1f / (handlerCount + 1);
            int index = (int) Math.floor(curDayHaveTime * 1f / timeDiff);
            index = Math.max(0, index);
            nextTime = (int) (timeDiff * (index + 1)) + startTime;
        } else {
            repeatState.setRestDay(true);
            java.util.Calendar calendarStart = java.util.Calendar.getInstance();
            calendarStart.setTimeInMillis(startTime);
            boolean findDate = false;
            // 最多向后查找1000天
            for (int i = 0; i < 1000; i++) {
                // The scan starts with the day after start, so today is never chosen here. For
                // example, with only the date five days ahead picked, the loop stops on its fifth
                // step. Past the one-year calendar range, no picked date can match.
                calendarStart.add(java.util.Calendar.DAY_OF_MONTH, 1);
                int year1 = calendarStart.get(java.util.Calendar.YEAR);
                int month1 = calendarStart.get(java.util.Calendar.MONTH);
                int day1 = calendarStart.get(java.util.Calendar.DAY_OF_MONTH);
                String date1 = year1 + "-" + ResourceStrings.twoDigit(month1 + 1) + "-" + ResourceStrings.twoDigit(day1);
                if (data.contains(date1)) {
                    findDate = true;
                    break;
                }
            }
            if (!findDate) {
                // With no picked date within 1000 days, the state is returned as a rest day with
                // no next time set.
                return repeatState;
            }
            // The window keeps its length: the end moves by the same offset as the start. The next
            // time is the first gap boundary on the found date.
            endTime = calendarStart.getTimeInMillis() + (endTime - startTime);
            startTime = calendarStart.getTimeInMillis();
            long needTime = endTime - startTime;
            float timeDiff = needTime * 1f / (handlerCount + 1);
            nextTime = (int) (timeDiff * (0 + 1)) + startTime;
        }
        repeatState.setNextTime(nextTime);
        return repeatState;
    }
}
