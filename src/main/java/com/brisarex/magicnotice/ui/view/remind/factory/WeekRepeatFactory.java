/*
 * Builds a seven-column grid of weekday toggles for a weekly repeating reminder and converts
 * between that selection and a JSON list of day numbers 1 to 7. The view is inflated once and
 * cached. Selection changes go to the registered callback, getRepeatData serializes the adapter's
 * selected values, and setRepeatData marks adapter items by day number, so buildRepeatView must
 * run before either of them. handlerNextDate parses the start and end times, and the private
 * overload decides whether this is a rest day and when the next reminder fires, splitting the
 * start-to-end window into equal steps.
 */
package com.brisarex.magicnotice.ui.view.remind.factory;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.freeform.TimeUtils;
import app.remind.RepeatState;
import app.text.GsonUtils;
import app.text.ResourceStrings;

import com.blankj.utilcode.util.SpanUtils;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.adapter.RepeatCycleAdapter;
import com.brisarex.magicnotice.ui.model.RemindTimeInfo;
import com.brisarex.magicnotice.ui.model.RepeatCycleModel;
import com.brisarex.magicnotice.ui.view.remind.IDataRemindCallback;
import com.brisarex.magicnotice.ui.view.remind.IRemindRepeatFactory;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class WeekRepeatFactory implements IRemindRepeatFactory {
    private View rootView;
    private RecyclerView rvWeek;
    private RepeatCycleAdapter adapter;
    private IDataRemindCallback dataRemindCallback;

    @Override
    public View buildRepeatView(Context context) {
        // Inflating only on the first call means later calls return the same view with its current
        // selection intact.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.view_repeat_week, null);
            rvWeek = rootView.findViewById(R.id.rv_week);
            // Seven spans put all seven day cells on one row.
            rvWeek.setLayoutManager(new GridLayoutManager(context, 7));
            adapter = new RepeatCycleAdapter(context);
            adapter.setOnSelectedListener(new RepeatCycleAdapter.OnCycleSelectedListener() {
                @Override
                public void onSelected(List<Integer> datas) {
                    if (dataRemindCallback != null) {
                        dataRemindCallback.onViewChanged(datas);
                    }
                }
            });
            rvWeek.setAdapter(adapter);
            // Each model's value is its list position plus one, which setRepeatData and
            // handlerRepeatTip rely on when they look up day d at index d-1.
            List<RepeatCycleModel> data = Arrays.asList(
                    new RepeatCycleModel(ResourceStrings.getString(R.string.text_cycle_1), 1),
                    new RepeatCycleModel(ResourceStrings.getString(R.string.text_cycle_2), 2),
                    new RepeatCycleModel(ResourceStrings.getString(R.string.text_cycle_3), 3),
                    new RepeatCycleModel(ResourceStrings.getString(R.string.text_cycle_4), 4),
                    new RepeatCycleModel(ResourceStrings.getString(R.string.text_cycle_5), 5),
                    new RepeatCycleModel(ResourceStrings.getString(R.string.text_cycle_6), 6),
                    new RepeatCycleModel(ResourceStrings.getString(R.string.text_cycle_7), 7)

            );
            adapter.setData(data);
        }
        return rootView;
    }

    @Override
    public String getRepeatData() {
        // The adapter exists only after buildRepeatView, so this needs the view built first; an
        // empty selection yields an empty string rather than an empty JSON array.
        List<Integer> cycle = adapter.getSelectedValues();
        if (cycle.isEmpty()) {
            return "";
        }
        return GsonUtils.toJson(cycle);
    }

    @Override
    public RepeatState handlerNextDate(RemindTimeInfo timeInfo, int currentHandlerCount) {
        int dayCount = timeInfo.getHandlerCount();
        // A blank end time leaves endTime at 0, which the private overload treats as a window that
        // ends at the start.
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

            // The reminder count is shown only when an end time exists, since only then is there a
            // window to split.
            spanUtils.append("  " + timeInfo.getHandlerCount() + ResourceStrings.getString(R.string.text_number_somedays));
        }
        return spanUtils.create();
    }

    @Override
    public CharSequence handlerRepeatTip(String repeatData) {
        SpanUtils spanUtils = new SpanUtils();
        List<Integer> doList = GsonUtils.fromJsonList(repeatData, Integer.class);
        // An empty list shows the rest-day text and all seven days show the loop text. Otherwise
        // each stored value d is labelled with entry d-1 in stored order, so [2, 4] prints the
        // cycle_2 and cycle_4 labels.
        if (doList.isEmpty()) {
            spanUtils.append(ResourceStrings.getString(R.string.text_choose_rest_day));
        } else {
            if (doList.size() == 7) {
                spanUtils.append(ResourceStrings.getString(R.string.text_remind_loop));
            } else {
                List<String> doArr = Arrays.asList(
                        ResourceStrings.getString(R.string.text_cycle_1), ResourceStrings.getString(R.string.text_cycle_2), ResourceStrings.getString(R.string.text_cycle_3),
                        ResourceStrings.getString(R.string.text_cycle_4), ResourceStrings.getString(R.string.text_cycle_5), ResourceStrings.getString(R.string.text_cycle_6),
                        ResourceStrings.getString(R.string.text_cycle_7)
                );
                for (int day : doList) {
                    spanUtils.append(doArr.get(day-1)).append(" ");
                }
            }
        }
        return spanUtils.create();
    }

    @Override
    public void setRepeatData(String repeatData) {
        // A parse failure or a day outside 1 to 7 throws and is swallowed, leaving the selection
        // as it was. Listed days are only switched on; other items keep their state.
        try {
            List<Integer> doList = GsonUtils.fromJsonList(repeatData, Integer.class);
            for (int day : doList) {
                RepeatCycleModel model = adapter.getData().get(day - 1);
                model.setSelected(true);
            }
            // The whole grid is refreshed because any number of items may have changed.
            adapter.notifyDataSetChanged();
        } catch (Exception ignore){

        }
    }

    @Override
    public void setViewCallback(IDataRemindCallback callback) {
        this.dataRemindCallback = callback;
    }

    /**
     * The stored day numbers are compared with Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is
     * Saturday. Returns null when no day is selected or no matching weekday is found.
     */
    private RepeatState handlerNextDate(long startTime, long endTime, long now, int dayCount, int currentHandlerCount, String repeatData) {
        if (endTime == 0) {
            endTime = startTime;
        }
        List<Integer> cycle = GsonUtils.fromJsonList(repeatData, Integer.class);
        if (cycle.isEmpty()) {
            return null;
        }
        RepeatState repeatState = new RepeatState();
        Calendar calendar = Calendar.getInstance();
        float radio = 1.0f;
        float afterHour = 1;
        calendar.setTimeInMillis(startTime);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // This is a rest day if the start's weekday is not selected, the window has already ended,
        // or the day's reminder count is used up.
        if (!cycle.contains(calendar.get(Calendar.DAY_OF_WEEK))
                || endTime < now
                || currentHandlerCount >= dayCount) {
            repeatState.setRestDay(true);
            int i = 0;
            // Steps forward one day at a time to the first selected weekday. Any value from 1 to 7
            // is found within seven steps, so the 1000 limit is reached only when no stored value
            // matches a weekday.
            for (; i < 1000; i++) {
                calendar.add(Calendar.DATE, 1);
                if (cycle.contains(calendar.get(Calendar.DAY_OF_WEEK))) {
                    break;
                }
            }
            if (i >= 1000) {
                return null;
            }
            long firstStartTime = startTime;
            startTime = calendar.getTimeInMillis();
            endTime += (startTime - startTime);
            // On a rest day the step still comes from the original window and afterHour is 1, so
            // the reminder fires one step after the new day's start. For example, with 09:00 to
            // 17:00, three reminders and only Wednesday selected on a Monday, the step is 8h/4 =
            // 2h and the next time is Wednesday 11:00.
            radio = 1.0f * (endTime - firstStartTime) / (dayCount + 1);
            afterHour = 1;
        } else {
            repeatState.setRestDay(false);
            radio = 1.0f * (endTime - startTime) / (dayCount + 1);
            // Finds the next step after now. With 09:00 to 17:00 and three reminders the step is
            // 2h; at 10:30, floor(1.5h / 2h) = 0, plus 1 gives step 1, which is 11:00.
            afterHour = Math.max(0, (int) Math.floor(1.0f * (now - startTime) / radio)) + 1;
        }

        // The offset is truncated to whole milliseconds.
        repeatState.setNextTime(startTime + (int) (afterHour * radio));
        return repeatState;
    }

    /**
     * The weekly view has nothing that depends on the chosen times.
     */
    @Override
    public void setTimeData(String startTimer, String endTimer) {
        // do nothing
    }

}
