package com.brisarex.common.pick.model;

/**
 * A day of the Chinese lunar calendar; the month runs from 1.
 */
public class Lunar {
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
}
