package app.remind;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * Reminder tests: the alarms set in this test's application, clock times relative to now, and
 * waiting for the repositories' background work.
 */
public final class RemindTestSupport {
    private RemindTestSupport() {
    }

    /**
     * The scheduler singleton keeps the AlarmManager of the first test's application, and ARouter,
     * initialised once per process, keeps that application as the context it starts screens from.
     */
    public static void setUp() throws Exception {
        Field field = ReminderScheduler.class.getDeclaredField("alarmManager");
        field.setAccessible(true);
        field.set(ReminderScheduler.getInstance(), null);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    public static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** The alarm set for this reminder, or null. */
    public static ShadowAlarmManager.ScheduledAlarm alarmOf(int remindId) {
        List<ShadowAlarmManager.ScheduledAlarm> list = alarms().getScheduledAlarms();
        for (ShadowAlarmManager.ScheduledAlarm alarm : list) {
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("remindId", 0) == remindId) {
                return alarm;
            }
        }
        return null;
    }

    /** Runs the main looper, its clock moving on, until done holds. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** "HH:mm" of now plus the minutes, wrapping at midnight. */
    public static String hhmmFromNow(int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, minutes);
        return String.format(Locale.ENGLISH, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /** Today at "HH:mm", plus whole days. */
    public static long todayAt(String hhmm, int plusDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hhmm.substring(3)));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, plusDays);
        return calendar.getTimeInMillis();
    }

    /** Lays the activity's views out on a phone-sized screen, so lists create their rows. */
    public static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }
}
