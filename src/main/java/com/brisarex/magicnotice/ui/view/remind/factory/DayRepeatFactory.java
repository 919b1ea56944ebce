/*
 * Provides the daily repeat option for a reminder: a wheel picker offering "every day" or an
 * interval from 1 to 30, and the math that finds the next reminder time. buildRepeatView must run
 * before setRepeatData, because it creates the wheel that setRepeatData scrolls. The picked label
 * is kept in date and sent to the view callback on each scroll. handlerNextDate spreads
 * handlerCount reminders evenly over the day's start–end window. Once today's window has ended or
 * its reminders are used up, it moves the window forward by the chosen interval plus one day.
 */
package com.brisarex.magicnotice.ui.view.remind.factory;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.freeform.TimeUtils;
import app.remind.RepeatState;
import app.text.ResourceStrings;

import com.blankj.utilcode.util.SpanUtils;
import com.brisarex.common.view.wheel.ScrollPickerAdapter;
import com.brisarex.common.view.wheel.ScrollPickerView;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.RemindTimeInfo;
import com.brisarex.magicnotice.ui.view.remind.IDataRemindCallback;
import com.brisarex.magicnotice.ui.view.remind.IRemindRepeatFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayRepeatFactory implements IRemindRepeatFactory {
    private View rootView;
    private ScrollPickerView rvDay;
    private ScrollPickerAdapter scrollPickerAdapter;
    /**
     * Starts as the every-day label, so getRepeatData has a value before any scroll happens. It
     * always holds the label of the picked item, never a parsed number.
     */
    private String date = ResourceStrings.getString(R.string.every_day);
    private TextView tvTip;

    @Override
    public void setTimeData(String mStartTime, String mEndTime) {

    }

    @Override
    public View buildRepeatView(Context context) {
        // The view is inflated and wired only once. Later calls return the same root, so the wheel
        // keeps its selection between calls.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.view_repeat_day, null);
            rvDay = rootView.findViewById(R.id.rv_day);
            tvTip = rootView.findViewById(R.id.tv_day_tip);
            // List position equals the interval: index 0 is the every-day label and index n holds
            // the text of n. setRepeatData depends on this when it scrolls to the parsed number.
            List<String> dataList = new ArrayList<>();
            dataList.add(ResourceStrings.getString(R.string.every_day));
            for (int i = 1; i < 31; i++) {
                dataList.add(String.valueOf(i));
            }
            scrollPickerAdapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(context)
                    .setDataList(dataList)
                    .selectedItemOffset(1)
                    .visibleItemNumber(3)
                    .setDivideLineColor("#E5E5E5")
                    .setItemViewProvider(null)
                    .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                        @Override
                        public void onScrolled(View targetView) {
                            // The tag of the centred item view is read as the picked label. The
                            // tip is hidden only for the every-day entry at index 0.
                            date = (String) targetView.getTag();
                            int index = dataList.indexOf(date);
                            tvTip.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
                            if (dataRemindCallback != null) {
                                dataRemindCallback.onViewChanged(date);
                            }
                        }
                    })
                    .build();
            rvDay.setAdapter(scrollPickerAdapter);
        }
        return rootView;
    }

    @Override
    public String getRepeatData() {
        return date;
    }

    @Override
    public CharSequence handlerDateTip(RemindTimeInfo info) {
        SpanUtils spanUtils = new SpanUtils();
        String startTime = info.getStartTime();
        String endTime = info.getEndTime();
        spanUtils.append(startTime);
        if (!TextUtils.isEmpty(endTime)) {
            spanUtils.append(" ~ ").append(endTime);
            // The count and its unit are added only when an end time exists, that is, for a window
            // rather than a single moment.
            spanUtils.append("  " + info.getHandlerCount() + ResourceStrings.getString(R.string.time));
        }
        return spanUtils.create();
    }

    @Override
    public RepeatState handlerNextDate(RemindTimeInfo timeInfo, int curHandlerCount) {
        int handlerCount = timeInfo.getHandlerCount();
        long startMillis = TimeUtils.parseHhmmCalendar(timeInfo.getStartTime()).getTimeInMillis();
        // An empty end becomes 0, which the private overload treats as an end equal to the start.
        long endMillis = TextUtils.isEmpty(timeInfo.getEndTime()) ? 0 : TimeUtils.parseHhmmCalendar(timeInfo.getEndTime()).getTimeInMillis();
        long now = TimeUtils.currentMinuteMillis();
        return handlerNextDate(startMillis, endMillis, now, handlerCount, curHandlerCount, timeInfo.getRepeatData());
    }

    @Override
    public CharSequence handlerRepeatTip(String data) {
        SpanUtils spanUtils = new SpanUtils();
        if (ResourceStrings.getString(R.string.every_day).equals(data)) {
            spanUtils.append(ResourceStrings.getString(R.string.everyday));
        } else {
            spanUtils.append(String.format(ResourceStrings.getString(R.string.every2), data));
        }
        return spanUtils.create();
    }

    @Override
    public void setRepeatData(String data) {
        date = data;
        int dateNumber = 0;
        // The every-day label maps to position 0. Any other label is parsed as its interval, which
        // is also its wheel position; for example "7" scrolls to index 7.
        if (!ResourceStrings.getString(R.string.every_day).equals(date)) {
            dateNumber = ResourceStrings.parseInt(date);
        }
        // rvDay is only set by buildRepeatView, so that method must have run first.
        rvDay.getLayoutManager().scrollToPosition(dateNumber);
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
        RepeatState repeatState = new RepeatState();
        long nextTime = 0;
        // Today's branch runs only while the window has not ended and fewer than handlerCount
        // reminders have been handled today.
        if (endTime >= nowTime && curHandleCount < handlerCount) {
            repeatState.setRestDay(false);
            // 当天的处理剩余时间毫秒数（当前时机-start）
            long curDayHaveTime = nowTime - startTime;
            // 在起始时机内，需要完成每天的总的时间毫秒数
            long needTime = endTime - startTime;
            // The window is cut into handlerCount+1 equal gaps, and the next gap boundary after
            // now is chosen. For example, 09:00–12:00 with a count of 2 gives 3,600,000 ms gaps;
            // at 10:30, index = floor(5,400,000 / 3,600,000) = 1, so the next time is 11:00.
            float timeDiff = needTime * 1f / (handlerCount + 1);
            int index = (int) Math.floor(curDayHaveTime * 1f / timeDiff);
            // Before the start time the raw index is negative; clamping it to 0 gives the first
            // boundary.
            index = Math.max(0, index);
            nextTime = (int) (timeDiff * (index + 1)) + startTime;
        } else {
            repeatState.setRestDay(true);
            int dateCount;
            if (!ResourceStrings.getString(R.string.every_day).equals(dateData)) {
                // An interval of n skips n days, so the next window is n+1 days ahead. For
                // example, "3" moves a 09:00 start to 09:00 four days later, while every day moves
                // it to tomorrow.
                dateCount = ResourceStrings.parseInt(dateData) + 1;
            } else {
                dateCount = 1;
            }
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.setTimeInMillis(startTime);
            // Seconds and milliseconds are cleared so the shifted start and end fall on whole
            // minutes.
            calendarStart.set(Calendar.SECOND, 0);
            calendarStart.set(Calendar.MILLISECOND, 0);
            calendarStart.add(Calendar.DAY_OF_MONTH, dateCount);
            startTime = calendarStart.getTimeInMillis();

            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.setTimeInMillis(endTime);
            calendarEnd.set(Calendar.SECOND, 0);
            calendarEnd.set(Calendar.MILLISECOND, 0);
            calendarEnd.add(Calendar.DAY_OF_MONTH, dateCount);
            endTime = calendarEnd.getTimeInMillis();

            long needTime = endTime - startTime;
            float timeDiff = needTime * 1f / (handlerCount + 1);
            // The next time is the first boundary of the shifted window; for example, 10:00 for a
            // 09:00–12:00 window with a count of 2.
            nextTime = (int) (timeDiff * (0 + 1)) + startTime;
        }
        repeatState.setNextTime(nextTime);
        return repeatState;
    }
}
