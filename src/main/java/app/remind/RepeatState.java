/*
 * Holds the result of a repeat factory's next-date calculation: the wall-clock millisecond time
 * that ReminderScheduler.schedule passes to the alarm, and whether the reminder's notify count
 * must be reset to zero and saved.
 */
package app.remind;

public class RepeatState {
    private boolean restDayCount; //为 true 时提醒次数需要归零
    private long nextTime;//下一次触发时间

    public long getNextTime() {
        return nextTime;
    }

    public boolean isRestDay() {
        return restDayCount;
    }

    public void setNextTime(long nextTime) {
        this.nextTime = nextTime;
    }

    public void setRestDay(boolean restDay) {
        restDayCount = restDay;
    }

    @Override
    public String toString() {
        return "{" +
                "restDayCount=" + restDayCount +
                ", nextTime=" + nextTime +
                '}';
    }
}
