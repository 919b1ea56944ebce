/*
 * Drives the reminder editor: it types a title, content and start time, picks a repeat row, saves,
 * and then checks the stored RemindInfo and its alarm. The tests cover next trigger times for
 * once, daily and weekly repeats, deletion cancelling the alarm, refusal of an empty title or a
 * weekly repeat without days, the tip shown on a calendar tap, and clamping of the count field.
 * The static helpers open, fill, clickRow and save are reused by RandomTxtGroupActivityTest. The
 * start time may already have passed today, so expectations branch on that.
 */
package com.brisarex.magicnotice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.remind.RemindTestSupport;
import app.repository.DbTestSupport;
import app.repository.RemindRepository;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.RemindInfo;
import com.brisarex.magicnotice.ui.view.ConfigRuleTipView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MakeSchedulerActivityTest {
    /**
     * A new test instance is built for each test, so each test gets its own start value.
     */
    private final String start = RemindTestSupport.hhmmFromNow(120);

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        RemindTestSupport.setUp();
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    static MakeSchedulerActivity open(Intent intent) {
        MakeSchedulerActivity activity = Robolectric.buildActivity(MakeSchedulerActivity.class, intent).setup().get();
        // Lays the screen out so list rows have holders to click.
        RemindTestSupport.layout(activity);
        return activity;
    }

    static MakeSchedulerActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), MakeSchedulerActivity.class));
    }

    /** Types the text, the start time and the repeat choice (0 once .. 4 yearly) as a user would. */
    static void fill(MakeSchedulerActivity activity, String title, String content, String start, int repeatIndex) {
        ((EditText) activity.findViewById(R.id.et_title)).setText(title);
        ((EditText) activity.findViewById(R.id.et_content)).setText(content);
        ((ConfigRuleTipView) activity.findViewById(R.id.cr_start_time)).setValue(start);
        // repeatIndex is the row position in the repeat list.
        clickRow(activity, R.id.rv_repeat, repeatIndex);
    }

    static void clickRow(MakeSchedulerActivity activity, int listId, int position) {
        // Lays out before the click so the row exists, and after it so views the choice reveals,
        // such as the week row, get holders too.
        RemindTestSupport.layout(activity);
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        RemindTestSupport.layout(activity);
    }

    static void clickDay(MakeSchedulerActivity activity, String label) {
        RecyclerView week = activity.findViewById(R.id.rv_week);
        // Only attached children are searched; a label that matches no cell fails the test.
        for (int i = 0; i < week.getChildCount(); i++) {
            TextView cell = week.getChildAt(i).findViewById(R.id.tv_week_cycle);
            if (label.contentEquals(cell.getText())) {
                clickRow(activity, R.id.rv_week, week.getChildAdapterPosition(week.getChildAt(i)));
                return;
            }
        }
        throw new AssertionError("no day " + label);
    }

    static RemindInfo save(MakeSchedulerActivity activity, String content) {
        activity.findViewById(R.id.mb_next).performClick();
        // Finishing after "Next" signals that the save is done; the reminder is then found on page
        // 1 by its content, which may be empty when a random text is used.
        RemindTestSupport.idleUntil(activity::isFinishing);
        List<RemindInfo> page = DbTestSupport.await(cb -> RemindRepository.getRemindPage(1, cb));
        for (RemindInfo info : page) {
            if (content.equals(info.getContent())) {
                return info;
            }
        }
        throw new AssertionError("not saved: " + content);
    }

    private long triggerOf(RemindInfo info) {
        // alarmOf gives the alarm scheduled for the reminder id; for a reminder with no alarm the
        // tests expect null.
        return RemindTestSupport.alarmOf(info.getId()).triggerAtTime;
    }

    @Test
    public void savesOnceDailyAndWeeklyAtTheirNextTimes() {
        long todayStart = RemindTestSupport.todayAt(start, 0);
        // If the start time is already past, a once reminder gets no alarm and a daily one moves
        // to the same time one day later, todayAt(start, 1).
        boolean startStillToday = todayStart > System.currentTimeMillis();

        MakeSchedulerActivity once = open();
        fill(once, "Once", "once", start, 0);
        RemindInfo onceInfo = save(once, "once");
        assertEquals(0, onceInfo.getRemindTimeInfo().getRepeatType());
        if (startStillToday) {
            assertEquals(todayStart, triggerOf(onceInfo));
        } else {
            assertNull(RemindTestSupport.alarmOf(onceInfo.getId()));
        }

        MakeSchedulerActivity daily = open();
        fill(daily, "Daily", "daily", start, 1);
        RemindInfo dailyInfo = save(daily, "daily");
        assertEquals(1, dailyInfo.getRemindTimeInfo().getRepeatType());
        assertEquals(startStillToday ? todayStart : RemindTestSupport.todayAt(start, 1), triggerOf(dailyInfo));

        // Weekly on the cells labelled Thu and Sat: the next of those days at the start time.
        MakeSchedulerActivity weekly = open();
        fill(weekly, "Weekly", "weekly", start, 2);
        clickDay(weekly, "Thu");
        clickDay(weekly, "Sat");
        RemindInfo weeklyInfo = save(weekly, "weekly");
        assertEquals(2, weeklyInfo.getRemindTimeInfo().getRepeatType());
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(startStillToday ? todayStart : RemindTestSupport.todayAt(start, 1));
        // Walks forward a day at a time from the first possible start until it reaches a Thursday
        // or Saturday; a Friday candidate, for example, moves one day to Saturday.
        while (next.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY && next.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
            next.add(Calendar.DATE, 1);
        }
        assertEquals(next.getTimeInMillis(), triggerOf(weeklyInfo));
    }

    @Test
    public void deleteRemovesTheReminderAndCancelsItsAlarm() {
        MakeSchedulerActivity daily = open();
        fill(daily, "Daily", "daily", start, 1);
        RemindInfo info = save(daily, "daily");

        MakeSchedulerActivity edit = open(new Intent(RuntimeEnvironment.getApplication(), MakeSchedulerActivity.class)
                .putExtra("remindId", info.getId()));
        // Editing loads the stored reminder asynchronously; the loop waits until its title
        // appears.
        RemindTestSupport.idleUntil(() -> "Daily".equals(((EditText) edit.findViewById(R.id.et_title)).getText().toString()));
        edit.findViewById(R.id.btn_delete).performClick();
        RemindTestSupport.idleUntil(edit::isFinishing);

        assertNull(RemindTestSupport.alarmOf(info.getId()));
        assertTrue(DbTestSupport.<List<RemindInfo>>await(cb -> RemindRepository.getRemindPage(1, cb)).isEmpty());
    }

    @Test
    public void refusesAnEmptyTitleAndAWeekWithoutDays() {
        MakeSchedulerActivity activity = open();
        // An empty title must be refused and the screen must stay open.
        fill(activity, "", "content", start, 1);
        activity.findViewById(R.id.mb_next).performClick();
        RemindTestSupport.layout(activity);
        assertFalse(activity.isFinishing());

        // Weekly repeat with no day clicked must also be refused.
        fill(activity, "Title", "content", start, 2);
        activity.findViewById(R.id.mb_next).performClick();
        RemindTestSupport.layout(activity);
        assertFalse(activity.isFinishing());
        assertTrue(DbTestSupport.<List<RemindInfo>>await(cb -> RemindRepository.getRemindPage(1, cb)).isEmpty());
        // Neither refused attempt stored a reminder or scheduled an alarm.
        assertTrue(RemindTestSupport.alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void tappingADayOfTheOnceCalendarShowsTheRepeatTip() {
        MakeSchedulerActivity activity = open();
        View calendar = activity.findViewById(R.id.calendar_view);
        // Today's cell in the month grid below the weekday row; today starts selected, so two taps
        // unselect and select it again.
        Calendar today = Calendar.getInstance();
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cell index counts from the grid's first cell, with Sunday in the first column: a month
        // starting on Wednesday (4) gives offset 3, so the 10th is cell 12, in column 5 of week
        // row 1.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + today.get(Calendar.DAY_OF_MONTH) - 1;
        float x = calendar.getWidth() / 7f * (cell % 7 + 0.5f);
        // The view is split into seven equal rows, a weekday row and six weeks; adding 1.5 skips
        // the weekday row and centres in the cell, so cell 12 has x at 5.5 and y at 2.5 sevenths.
        float y = calendar.getHeight() / 7f * (cell / 7 + 1.5f);
        for (int i = 0; i < 2; i++) {
            long now = SystemClock.uptimeMillis();
            calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        // The tip is expected to contain today's date as yyyy-MM-dd.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(today.getTime());
        TextView tip = activity.findViewById(R.id.tv_time_tip);
        assertTrue(tip.getText().toString(), tip.getText().toString().contains(date));
    }

    @Test
    public void countFieldStaysWithinOneToAThousand() {
        MakeSchedulerActivity activity = open();
        EditText count = activity.findViewById(R.id.edt_count);
        // Typing 1500 is clamped to 1000 at once; add at 1000 and reduce at 1 leave the value
        // unchanged.
        count.setText("1500");
        assertEquals("1000", count.getText().toString());
        activity.findViewById(R.id.iv_count_add).performClick();
        assertEquals("1000", count.getText().toString());
        count.setText("1");
        activity.findViewById(R.id.iv_count_reduce).performClick();
        assertEquals("1", count.getText().toString());
    }
}
