/*
 * Robolectric tests for the reminder alarm path: a reminder is saved to the repository and handed
 * to the scheduler, then its alarm is fired through the shadow alarm manager, and the test
 * inspects the posted notification, the stored reminder and any alarm left afterwards. The static
 * helpers rely on one order: saveAndSchedule first, so an alarm exists under the reminder's id,
 * then fire, which waits until the receiver has both posted the notification and stored the
 * expected notify number. setUp gives each test a fresh database and fresh reminder test state.
 */
package com.brisarex.magicnotice.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import app.remind.ReminderScheduler;
import app.remind.RemindTestSupport;
import app.repository.DbTestSupport;
import app.repository.RemindRepository;
import app.text.GsonUtils;
import app.text.ResourceStrings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.RemindInfo;
import com.brisarex.magicnotice.ui.model.RemindTimeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SchedulerBroadcastTest {
    /**
     * Start time built by the helper with an offset of 120, shared by the daily and
     * deleted-reminder tests.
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

    /** Saves and schedules a custom-text reminder as the reminder editor does. */
    static RemindInfo saveAndSchedule(String title, int repeatType, String repeatData, String start, String mockPkg) {
        RemindTimeInfo time = new RemindTimeInfo();
        time.setStartTime(start);
        time.setRepeatType(repeatType);
        time.setRepeatData(repeatData);
        RemindInfo info = new RemindInfo();
        info.setTitle(title);
        info.setContent(title + " now");
        info.setMockPkg(mockPkg);
        info.setRemindTimeInfo(time);
        // The time info is kept both as an object and as JSON on the reminder before it is saved.
        info.setTimeJson(GsonUtils.toJson(time));
        // The save must finish before schedule, because the id read from info afterwards is what
        // the alarm and every later lookup use.
        DbTestSupport.<Boolean>await(cb -> RemindRepository.saveRemind(info, cb));
        ReminderScheduler.getInstance().schedule(info);
        return info;
    }

    static ShadowNotificationManager notices() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    static RemindInfo stored(int id) {
        return DbTestSupport.await(cb -> RemindRepository.getRemind(id, cb));
    }

    /** Fires the reminder's alarm as the system would and waits until the receiver has saved the count. */
    static void fire(RemindInfo info, int notifyNumberAfter) {
        ShadowAlarmManager.ScheduledAlarm alarm = RemindTestSupport.alarmOf(info.getId());
        RemindTestSupport.alarms().fireAlarm(alarm);
        // Waiting on the notification alone could return before the stored number is updated, so
        // the stored value is awaited too.
        RemindTestSupport.idleUntil(() -> notices().getNotification(info.getId()) != null
                && stored(info.getId()).getNotifyNumber() == notifyNumberAfter);
    }

    @Test
    public void firingPostsTheReminderAndSchedulesTheNextDay() {
        // The daily data is the "every day" label of the day picker; the mock app is this app.
        RemindInfo info = saveAndSchedule("Drink", 1, ResourceStrings.getString(R.string.every_day), start,
                RuntimeEnvironment.getApplication().getPackageName());
        // A daily reminder is expected to leave notifyNumber at 0 after firing.
        fire(info, 0);

        Notification notice = notices().getNotification(info.getId());
        assertEquals(SchedulerBroadcast.CHANNEL_ID, notice.getChannelId());
        assertEquals("Drink", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Drink now", notice.extras.getString(Notification.EXTRA_TEXT));
        // The mock app lends its name.
        assertEquals(ResourceStrings.getString(R.string.app_name),
                notice.extras.getString(Notification.EXTRA_SUB_TEXT));
        // The next alarm must be at the start time with the helper's day argument 1, the next day
        // named in the test.
        assertEquals(RemindTestSupport.todayAt(start, 1), RemindTestSupport.alarmOf(info.getId()).triggerAtTime);
        // notifyCount, unlike notifyNumber, is expected to be 1 after one firing.
        assertEquals(1, stored(info.getId()).getNotifyCount());
    }

    @Test
    public void aOneOffFiresOnceAndSetsNoFurtherAlarm() {
        // Today's date as yyyy-MM-dd, the only date in the one-off's JSON list; repeat type 0 is
        // the one-off case here.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        String soon = RemindTestSupport.hhmmFromNow(1);
        RemindInfo info = saveAndSchedule("Once", 0, GsonUtils.toJson(Collections.singletonList(today)), soon, "");
        // schedule set no alarm, which the test accepts only when today's start time has already
        // passed.
        if (RemindTestSupport.alarmOf(info.getId()) == null) {
            // Just before midnight "soon" is already tomorrow's time: nothing left to fire today.
            assertTrue(RemindTestSupport.todayAt(soon, 0) < System.currentTimeMillis());
            return;
        }
        // A one-off's notifyNumber is expected to reach 1.
        fire(info, 1);
        // After firing, no alarm remains and exactly one notification was posted.
        assertNull(RemindTestSupport.alarmOf(info.getId()));
        assertEquals(1, notices().getAllNotifications().size());
    }

    @Test
    public void anAlarmOfADeletedReminderPostsNothing() {
        // The repeat data is arbitrary, since the reminder is deleted before its alarm runs.
        RemindInfo info = saveAndSchedule("Gone", 1, "x", start, "");
        // Captured before the delete so it can still be fired once the reminder is gone.
        ShadowAlarmManager.ScheduledAlarm alarm = RemindTestSupport.alarmOf(info.getId());
        DbTestSupport.<Boolean>await(cb -> RemindRepository.deleteRemind(info.getId(), cb));
        RemindTestSupport.alarms().fireAlarm(alarm);
        // A single idle lets the receiver run; there is nothing to poll for because nothing should
        // appear.
        shadowOf(Looper.getMainLooper()).idle();
        List<RemindInfo> left = DbTestSupport.await(cb -> RemindRepository.getRemindPage(1, cb));
        assertTrue(left.isEmpty());
        assertTrue(notices().getAllNotifications().isEmpty());
        // No notification and no alarm set again: the receiver does nothing once the reminder is
        // missing.
        assertTrue(RemindTestSupport.alarms().getScheduledAlarms().isEmpty());
    }
}
