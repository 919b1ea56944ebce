/*
 * Stand-in for com.haibin.calendarview.Calendar (com.haibin:calendarview), which no registry here
 * serves: one day of the calendar view, month counted from 1.
 */
package com.haibin.calendarview;

public class Calendar {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * The day as one number, 2026-03-05 gives 20260305, so days compare in date order.
     */
    int toKey() {
        return year * 10000 + month * 100 + day;
    }
}
