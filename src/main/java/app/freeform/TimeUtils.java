/*
 * Turns epoch milliseconds into display strings, and converts between times of day and compact
 * hhmm numbers such as 1305 for 13:05. All work is done with SimpleDateFormat and Calendar in the
 * default time zone. formatTimestamp picks the most specific label by combining the private checks
 * for same year, today, yesterday and same week. The truncate and parse helpers format to a
 * date-only string and parse it back to get local midnight.
 */
package app.freeform;

import android.annotation.SuppressLint;

import app.text.ResourceStrings;

import com.brisarex.common.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils
{
	// 按距今远近返回友好的时间文本
	public static String formatTimestamp(long time) {
	    Date date = new Date(time);
	    String res;
	    SimpleDateFormat simpleDateFormat;
	    // The year test runs first, so on January 1 a timestamp from December 31 fails isSameYear
	    // and is shown as a full yyyy-MM-dd HH:mm date, not as yesterday.
	    if (isSameYear(date)) {
	        simpleDateFormat = new SimpleDateFormat("HH:mm");
	        // Order matters: today is tested before yesterday and before same week, so each time
	        // gets the most specific label. The today and yesterday labels are joined to the time
	        // with no space, while the weekday label below adds one.
	        if (isToday(date)) {
	            res = ResourceStrings.getString(R.string.string_today) + simpleDateFormat.format(date);
	        } else if (isYesterday(date)) {
	            res = ResourceStrings.getString(R.string.string_yesterday) + simpleDateFormat.format(date);
	        } else if (isSameWeek(date)) {
	            String dayOfWeek = null;
	            // Date.getDay numbers the days from 0 for Sunday to 6 for Saturday.
	            if (date.getDay() == 1)
	                dayOfWeek = ResourceStrings.getString(R.string.string_monday);
	            if (date.getDay() == 2)
	                dayOfWeek = ResourceStrings.getString(R.string.string_tuesday);
	            if (date.getDay() == 3)
	                dayOfWeek = ResourceStrings.getString(R.string.string_wednesday);
	            if (date.getDay() == 4)
	                dayOfWeek = ResourceStrings.getString(R.string.string_thursday);
	            if (date.getDay() == 5)
	                dayOfWeek = ResourceStrings.getString(R.string.string_friday);
	            if (date.getDay() == 6)
	                dayOfWeek = ResourceStrings.getString(R.string.string_saturday);
	            if (date.getDay() == 0)
	                dayOfWeek = ResourceStrings.getString(R.string.string_sunday);
	            res = dayOfWeek + " " + simpleDateFormat.format(date);
	        } else {
	            simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	            res = simpleDateFormat.format(date);
	        }
	    } else {
	        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	        res = simpleDateFormat.format(date);
	    }
	    return res;
	}
	
	// 返回时分
	public static String formatHourMinute(long time) {
	    Date date = new Date(time);
	    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
	    return format.format(date);
	}

	// 返回时分
	public static String formatCompactTime(long hhmm) {
	    // Splits the number by hundreds and pads each part to two digits: 905 gives hour 9 and
	    // minute 5, so "09:05". An hour above 99, as in 12345, gives "123:45".
	    int hour = (int) (hhmm / 100);
	    int minute = (int) (hhmm % 100);
	    String hourStr = "";
	    String minuteStr = "";
	    if( hour < 10 ){
	    	hourStr = "0" + hour;
	    } else {
	    	hourStr += hour;
	    }
	    
	    if( minute < 10 ){
	    	minuteStr = "0" + minute;
	    } else {
	    	minuteStr += minute;
	    }
	    
	    return hourStr + ":" + minuteStr;
	}
	
    // 返回年月日
    public static String formatDate(long time){
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }
	
    public static String formatDateTimeSeconds(long time) {
	    Date date = new Date(time);
	    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    return simpleDateFormat.format(date);
	}
	
	public static String formatIsoDate(long time) {
	    Date date = new Date(time);
	    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	    return simpleDateFormat.format(date);
	}
	
	public static Long currentMinuteMillis(){
		Calendar calendar = Calendar.getInstance();
		// Zeroing the seconds and milliseconds truncates the current time to the start of its
		// minute.
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}
	
	public static long hhmmToMillis( long hhmm ){
		Calendar calendar = Calendar.getInstance();
		// Places the hour and minute on today's date. Seconds and milliseconds keep their current
		// values, so 1430 gives today at 14:30 plus the current seconds.
		calendar.set(Calendar.HOUR_OF_DAY, (int) (hhmm / 100));
		calendar.set(Calendar.MINUTE, (int) (hhmm % 100));
		return calendar.getTimeInMillis();
	}
	
	public static int millisToHhmm(long millis){
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		// The inverse of hhmmToMillis: a time of 14:30 becomes 14 * 100 + 30 = 1430.
		return calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
	}
	
    public static Calendar parseHhmmCalendar(String hhmm)
    {
    	// Expects "H:mm" or "HH:mm". Input with no colon leaves splits with a single element, and
    	// splits[1] then throws ArrayIndexOutOfBoundsException.
    	String[] splits = hhmm.split(":");
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, ResourceStrings.parseInt(splits[0]));
		calendar.set(Calendar.MINUTE, ResourceStrings.parseInt(splits[1]));
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
    }

	@SuppressLint("SimpleDateFormat")
	public static Date getTodayDate(){
		Date today = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String strdate = simpleDateFormat.format(today);
		try {
			// Formatting to a date-only string and parsing it back drops the time, giving today's
			// local midnight. If parsing fails, the current time is returned unchanged.
			return simpleDateFormat.parse(strdate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return today;
	}

	@SuppressLint("DefaultLocale")
	private static boolean isSameWeek(Date date) {
		Calendar calendar = Calendar.getInstance();
		Calendar target = Calendar.getInstance();
		calendar.setTime(new Date());
		target.setTime(date);
		// The week number is compared, and the two times must also lie within a few days of each
		// other, because the last days of December can carry week 1 like early January does. The
		// first day of the week depends on the default locale.
		return calendar.get(Calendar.WEEK_OF_YEAR) == target.get(Calendar.WEEK_OF_YEAR)
				&& Math.abs(calendar.getTimeInMillis() - target.getTimeInMillis()) < 8L * 24 * 60 * 60 * 1000;
	}

	@SuppressLint("DefaultLocale")
	private static boolean isSameYear(Date date) {
		Date now = new Date();
		// Date.getYear counts years from 1900, and both sides use it, so the offset cancels.
		int thisYear = now.getYear();
		int targetYear = date.getYear();
		return thisYear == targetYear;
	}

	private static boolean isToday(Date date) {
		Date now = new Date();
		// Compares year, month and day of month in the default zone.
		return date.getYear() == now.getYear() && date.getMonth() == now.getMonth() && date.getDate() == now.getDate();
	}

	private static boolean isYesterday(Date date) {
		Calendar yesterday = Calendar.getInstance();
		// Calendar.add carries across the year, so on January 1 yesterday is December 31 of the
		// year before, and both year and day of year have to match.
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		Calendar target = Calendar.getInstance();
		target.setTime(date);
		return target.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
				&& target.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR);
	}
	
	public static Long parseHhmmToMillis( String hhmm ) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
	    try {
	        // With no date in the pattern, parsing puts the time on 1 January 1970 in the default
	        // zone. In UTC, "01:00" gives 3600000.
	        Date date = simpleDateFormat.parse(hhmm);
	        return date.getTime();
    	} catch (Exception e) {
    		e.printStackTrace();
    		return 0L;
    	}
	}
	
	public static long truncateToDayMillis( long orginMillis ){
	    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	    String strDate = simpleDateFormat.format(new Date(orginMillis));
	    try {
	        // Parsing the date-only string gives local midnight of the given day. If parsing
	        // fails, the original value is returned unchanged.
	        Date date = simpleDateFormat.parse(strDate);
	        return date.getTime();
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    return orginMillis;
	}
}
