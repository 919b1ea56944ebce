/*
 * Holds one calendar day as a solar date and a lunar date, plus two flags: whether the day falls
 * in this month and whether it is selected. The flags are only stored and read back. The
 * millisecond and text methods turn either date into a Calendar time or a zero-padded "yyyy-MM-dd"
 * string. isSameDay compares days by their solar date only.
 */
package com.brisarex.common.pick.model;

import java.util.Calendar;

public class CalendarDate {

    private boolean isInThisMonth;
    private boolean isSelect;
    private Lunar lunar = new Lunar();

    /**
     * Starts as a fresh Solar that the first constructor fills in place. setSolar and the second
     * constructor replace it with the caller's object.
     */
    private Solar solar = new Solar();

    /**
     * Writes the three numbers into the pre-built Solar, but stores the Lunar argument as given,
     * replacing the default Lunar.
     */
    public CalendarDate(int solarYear, int solarMonth, int solarDay, boolean isInThisMonth, boolean isSelect, Lunar lunar) {
        this.isInThisMonth = isInThisMonth;
        this.isSelect = isSelect;
        this.lunar = lunar;
        solar.solarYear = solarYear;
        solar.solarMonth = solarMonth;
        solar.solarDay = solarDay;
    }

    public Lunar getLunar() {
        return lunar;
    }

    public long getLunarInMillis() {
        // getInstance starts at the current moment and only year, month and day are overwritten,
        // so the time of day comes from the call and two calls for one date differ.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, getLunar().lunarYear);
        // Calendar.MONTH counts from 0, so lunarMonth 1 becomes 0.
        calendar.set(Calendar.MONTH, getLunar().lunarMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, getLunar().lunarDay);
        return calendar.getTimeInMillis();
    }

    /**
     * Lunar 2023, 8, 15 gives "2023-08-15": a month or day under 10 gets one leading zero.
     */
    public String getLunarInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getLunar().lunarYear);
        stringBuilder.append("-");
        if (getLunar().lunarMonth < 10) stringBuilder.append("0");
        stringBuilder.append(getLunar().lunarMonth);
        stringBuilder.append("-");
        if (getLunar().lunarDay < 10) stringBuilder.append("0");
        stringBuilder.append(getLunar().lunarDay);
        return stringBuilder.toString();
    }

    public Solar getSolar() {
        return solar;
    }

    public long getSolarInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, getSolar().solarYear);
        calendar.set(Calendar.MONTH, getSolar().solarMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, getSolar().solarDay);
        return calendar.getTimeInMillis();
    }

    public String getSolarInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getSolar().solarYear);
        stringBuilder.append("-");
        if (getSolar().solarMonth < 10) stringBuilder.append("0");
        stringBuilder.append(getSolar().solarMonth);
        stringBuilder.append("-");
        if (getSolar().solarDay < 10) stringBuilder.append("0");
        stringBuilder.append(getSolar().solarDay);
        return stringBuilder.toString();
    }

    public boolean isInThisMonth() {
        return isInThisMonth;
    }

    /**
     * Ignores the lunar date and both flags, so days with equal solar numbers match. A null
     * argument throws NullPointerException.
     */
    public boolean isSameDay(CalendarDate calendarDate) {
        return getSolar().solarYear == calendarDate.getSolar().solarYear
                && getSolar().solarMonth == calendarDate.getSolar().solarMonth
                && getSolar().solarDay == calendarDate.getSolar().solarDay;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setInThisMonth(boolean inThisMonth) {
        isInThisMonth = inThisMonth;
    }

    /**
     * Writes the same field as setInThisMonth.
     */
    public void setIsInThisMonth(boolean inThisMonth) {
        isInThisMonth = inThisMonth;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setLunar(Lunar lunar) {
        this.lunar = lunar;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSolar(Solar solar) {
        this.solar = solar;
    }

    /**
     * Stores both the Solar and the Lunar references as given, so later changes to those objects
     * show through this date.
     */
    public CalendarDate(boolean isInThisMonth, boolean isSelect, Solar solar, Lunar lunar) {
        this.isInThisMonth = isInThisMonth;
        this.isSelect = isSelect;
        this.solar = solar;
        this.lunar = lunar;
    }
}
