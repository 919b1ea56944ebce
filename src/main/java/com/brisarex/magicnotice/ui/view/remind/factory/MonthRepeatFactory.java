/*
 * Provides the monthly repeat option: a calendar where days of the month are toggled, kept as
 * two-digit day strings, and saved as a JSON array. It also holds the math that finds the next
 * reminder time. buildRepeatView must run before setRepeatData, which marks the saved days in the
 * calendar's current month. handlerNextDate uses today's window when today's day number is
 * selected and reminders remain. Otherwise it searches forward one day at a time for the next
 * selected day number and places the first reminder in that day's window.
 */
package com.brisarex.magicnotice.ui.view.remind.factory;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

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

public class MonthRepeatFactory implements IRemindRepeatFactory {
    private View rootView;
    private CalendarView mCalendarView;
    /**
     * Holds two-digit day numbers such as "05". handlerNextDate compares against this same format,
     * so both sides must pad with twoDigit.
     */
    private List<String> dateList = new ArrayList<>();

    /**
     * Builds a day in the view's current year and month from a stored day number. The saved data
     * holds no month, so marks always land in the month the calendar reports as current.
     */
    private Calendar convertCalendar(String data) {
        Calendar calendar = new Calendar();
        calendar.setYear(mCalendarView.getCurYear());
        calendar.setMonth(mCalendarView.getCurMonth());
        calendar.setDay(ResourceStrings.parseInt(data));
        return calendar;
    }

    @Override
    public void setTimeData(String mStartTime, String mEndTime) {

    }

    @Override
    public View buildRepeatView(Context context) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.view_repeat_month, null);
            mCalendarView = rootView.findViewById(R.id.calendar_view);
            mCalendarView.setOnCalendarMultiSelectListener(new CalendarView.OnCalendarMultiSelectListener() {
                @Override
                public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
                    // The listener toggles: a day already in the list is removed, otherwise it is
                    // added. The whole list is then sent to the callback after each change.
                    String date = ResourceStrings.twoDigit(calendar.getDay());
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
        }
        return rootView;
    }

    @Override
    public String getRepeatData() {
        // An empty selection is saved as an empty string rather than a JSON array, and
        // setRepeatData treats an empty string as nothing to restore.
        if (dateList.isEmpty()) {
            return "";
        }
        return GsonUtils.toJson(dateList);
    }

    @Override
    public CharSequence handlerDateTip(RemindTimeInfo info) {
        SpanUtils spanUtils = new SpanUtils();
        String startTime = info.getStartTime();
        String endTime = info.getEndTime();
        spanUtils.append(startTime);
        if (!TextUtils.isEmpty(endTime)) {
            spanUtils.append(" ~ ").append(endTime);
            spanUtils.append("  " + info.getHandlerCount() + ResourceStrings.getString(R.string.time2));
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
        spanUtils.append(ResourceStrings.getString(R.string.monthly));
        spanUtils.append(" - ");
        // Days are listed in stored order, which is the order they were toggled on, each followed
        // by a space.
        List<String> dateList = GsonUtils.fromJsonList(data, String.class);
        for (String date : dateList) {
            spanUtils.append(date).append(" ");
        }
        return spanUtils.create();
    }

    @Override
    public void setRepeatData(String data) {
        // ['13','16']
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Replaces the field with the saved list, so later toggles edit the restored selection.
        // mCalendarView exists only after buildRepeatView.
        dateList = GsonUtils.fromJsonList(data, String.class);
        Calendar[] calendars = new Calendar[dateList.size()];
        for (int i = 0; i < dateList.size(); i++) {
            calendars[i] = convertCalendar(dateList.get(i));
        }
        mCalendarView.putMultiSelect(calendars);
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
        // Returns null when no day is selected, before any RepeatState is built, so callers must
        // handle null.
        List<String> data = GsonUtils.fromJsonList(dateData, String.class);
        if (data.isEmpty()) {
            return null;
        }
        RepeatState repeatState = new RepeatState();
        long nextTime = 0;
        java.util.Calendar calendarNow = java.util.Calendar.getInstance();
        calendarNow.setTimeInMillis(nowTime);
        calendarNow.set(java.util.Calendar.SECOND, 0);
        calendarNow.set(java.util.Calendar.MILLISECOND, 0);
        // DAY_OF_MONTH is padded to match the stored keys; for example, the 5th becomes "05".
        String date = ResourceStrings.twoDigit(calendarNow.get(java.util.Calendar.DAY_OF_MONTH));
        // Today's window is used only when today's day number is selected. The slot math is the
        // same as the daily case: handlerCount+1 equal gaps and the next boundary after now,
        // clamped to the first boundary before the start.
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
                // The search begins with the day after start, so today is never chosen here. A day
                // number missing from a month, such as "31" in a 30-day month, is passed over. For
                // example, with ["05","20"] selected and start on the 12th, the loop stops on the
                // 20th, eight days ahead.
                calendarStart.add(java.util.Calendar.DAY_OF_MONTH, 1);
                String date1 = ResourceStrings.twoDigit(calendarStart.get(java.util.Calendar.DAY_OF_MONTH));
                if (data.contains(date1)) {
                    findDate = true;
                    break;
                }
            }
            if (!findDate) {
                // With no match within 1000 days, the state is returned as a rest day with no next
                // time set.
                return repeatState;
            }
            // The window keeps its length: the end is moved by the same offset as the start. The
            // next time is then the first of handlerCount+1 gaps on the found day.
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
