package com.brisarex.common.pick.model;

/**
 * A day of the Gregorian calendar; the month runs from 1.
 */
public class Solar {
    public int solarYear;
    public int solarMonth;
    public int solarDay;
}
