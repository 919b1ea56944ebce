/*
 * Checks TimeUtils' conversions between compact HHMM integers (hours × 100 + minutes), "HH:mm"
 * strings, milliseconds and calendars. It also checks that truncating a timestamp lands on
 * midnight of that same local day.
 */
package app.freeform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    @Test
    public void hhmmValuesConvertBothWays() {
        // 930 splits into 9 hours and 30 minutes, and the hour is zero-padded to two digits.
        assertEquals("09:30", TimeUtils.formatCompactTime(930));
        assertEquals("14:05", TimeUtils.formatCompactTime(1405));
        // hhmmToMillis and millisToHhmm must invert each other: 1405 goes to milliseconds and
        // comes back as 1405.
        assertEquals(1405, TimeUtils.millisToHhmm(TimeUtils.hhmmToMillis(1405)));
        Calendar calendar = TimeUtils.parseHhmmCalendar("07:45");
        assertEquals(7, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, calendar.get(Calendar.MINUTE));
    }

    @Test
    public void aTimeTruncatesToItsDaysMidnight() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.MARCH, 4, 18, 20, 5);
        // Hour, minute and second are zeroed while the date is kept, so the formatted date is
        // unchanged and the time reads "00:00".
        long midnight = TimeUtils.truncateToDayMillis(calendar.getTimeInMillis());
        assertEquals("2026-03-04", TimeUtils.formatDate(midnight));
        assertEquals("00:00", TimeUtils.formatHourMinute(midnight));
    }
}
