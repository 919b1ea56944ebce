/*
 * Schedules one exact system alarm per reminder and builds display text for a reminder's timing. A
 * repeat factory picked by repeat type computes the next trigger time and the tip strings.
 * schedule cancels any pending alarm for the reminder id, then asks nextDateInfo for the next
 * time. When the factory says so, it also resets and saves the notify count. It then sets a
 * broadcast alarm aimed at SchedulerBroadcast that carries the reminder id.
 */
package app.remind;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.init.AppStarter;
import app.repository.RemindRepository;
import app.text.ResultCallback;
import app.text.CallbackDefaults;

import com.brisarex.magicnotice.scheduler.SchedulerBroadcast;
import com.brisarex.magicnotice.ui.model.RemindInfo;
import com.brisarex.magicnotice.ui.model.RemindTimeInfo;
import com.brisarex.magicnotice.ui.view.remind.IRemindRepeatFactory;
import com.brisarex.magicnotice.ui.view.remind.factory.DayRepeatFactory;
import com.brisarex.magicnotice.ui.view.remind.factory.MonthRepeatFactory;
import com.brisarex.magicnotice.ui.view.remind.factory.NoneRepeatFactory;
import com.brisarex.magicnotice.ui.view.remind.factory.WeekRepeatFactory;
import com.brisarex.magicnotice.ui.view.remind.factory.YearRepeatFactory;

import java.util.Calendar;

/**
 * 调度器，做提醒的调度
 * 每次提醒创建一个广播
 */
public class ReminderScheduler {
    /**
     * Starts null and is filled on the first getAlarmManager call, so go through that getter
     * rather than the field.
     */
    private AlarmManager alarmManager;

    private ReminderScheduler() {
    }

    public static ReminderScheduler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * INSTANCE is created when this holder class first loads, on the first getInstance call, and
     * class initialization yields a single instance across threads.
     */
    public static final class SingletonHolder {
        private static final ReminderScheduler INSTANCE = new ReminderScheduler();
    }

    /**
     * 找到一个合适的提醒数据
     *
     * @param remindTimeInfo 提醒时间
     * @param notifyCount    提醒第几次，下标从0开始
     */

    public static RepeatState nextDateInfo(RemindTimeInfo remindTimeInfo, int notifyCount) {
        int repeatType = remindTimeInfo.getRepeatType();
        IRemindRepeatFactory factory = createRepeatFactory(repeatType);
        return factory.handlerNextDate(remindTimeInfo, notifyCount);
    }

    /**
     * The request code is the reminder id and the target is always SchedulerBroadcast, so intents
     * built for the same id match each other; extras are ignored in matching. That match is what
     * lets cancel remove an alarm that schedule set earlier.
     */
    private PendingIntent buildPendingIntent(int id) {
        Intent intent = new Intent(AppStarter.instance().getApplication(), SchedulerBroadcast.class);
        intent.putExtra("remindId", id);
        return PendingIntent.getBroadcast(
                AppStarter.instance().getApplication(),
                id,
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }


    public static CharSequence getDateTip(RemindTimeInfo remindTimeInfo) {
        int repeatType = remindTimeInfo.getRepeatType();
        IRemindRepeatFactory factory = createRepeatFactory(repeatType);
        return factory.handlerDateTip(remindTimeInfo);
    }


    /**
     * Maps 1 to day, 2 to week, 3 to month and 4 to year; any other value, such as 0 or 5, falls
     * back to no repeat. A new factory is made on every call.
     */
    public static IRemindRepeatFactory createRepeatFactory(int repeatType) {
        return repeatType == 1 ? new DayRepeatFactory()
                : repeatType == 2 ? new WeekRepeatFactory()
                : repeatType == 3 ? new MonthRepeatFactory()
                : repeatType == 4 ? new YearRepeatFactory()
                : new NoneRepeatFactory();

    }

    public static CharSequence getRepeatTip(RemindTimeInfo remindTimeInfo) {
        int repeatType = remindTimeInfo.getRepeatType();
        IRemindRepeatFactory factory = createRepeatFactory(repeatType);
        return factory.handlerRepeatTip(remindTimeInfo.getRepeatData());
    }

    /**
     * 先取消原有的提醒，再设置下一次的时间
     *
     * @param remindInfo 单独的提醒数据
     */
    public void schedule(RemindInfo remindInfo) {
        // Cancelling first means rescheduling replaces the reminder's alarm instead of leaving an
        // old one armed.
        cancel(remindInfo);
        // now becomes the start of the current minute: at 10:30:45 it is 10:30:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long now = calendar.getTimeInMillis();

        RemindTimeInfo remindTimeInfo = remindInfo.getRemindTimeInfo();
        PendingIntent pendingIntent = buildPendingIntent(remindInfo.getId());
        int notifyNumber = remindInfo.getNotifyNumber();
        RepeatState state = nextDateInfo(remindTimeInfo, notifyNumber);
        // Nothing is scheduled when there is no state, when the next time is not above 100, or
        // when the id is not positive.
        if (state != null && state.getNextTime() > 100 && remindInfo.getId() > 0) {
            long triggerTime = state.getNextTime();
            long offsetTime = triggerTime;
            // The reset count is saved, but the alarm below is still set at the same next time; a
            // save error is only printed.
            if (state.isRestDay()) {//提醒结束，次数归零
                remindInfo.setNotifyNumber(0);
                RemindRepository.saveRemind(remindInfo, new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        CallbackDefaults.printError(this, e);
                    }
                });
            }
            // Type 0 is RTC_WAKEUP, a wall-clock time that wakes the device, and this variant also
            // fires while idle. With now at 10:30:00, a trigger at 10:30:00 is skipped and one at
            // 10:31:00 is set.
            if (offsetTime > now) {//早于当前时间则不设置
                getAlarmManager().setExactAndAllowWhileIdle(0, offsetTime, pendingIntent);
            }
        }
    }

    public void cancel(RemindInfo remindInfo) {
        if (remindInfo == null) {
            return;
        }
        PendingIntent pendingIntent = buildPendingIntent(remindInfo.getId());
        getAlarmManager().cancel(pendingIntent);
    }

    public AlarmManager getAlarmManager() {
        if (alarmManager == null) {
            alarmManager = (AlarmManager) AppStarter.instance().getApplication().getSystemService(Context.ALARM_SERVICE);
        }
        return alarmManager;
    }

}
