/*
 * Holds two counters, one for notifications and one for apps, and formats the notification count
 * for display.
 */
package com.brisarex.magicnotice.db.model;

import java.text.DecimalFormat;

public class CountInfo {
    private long notificationCount;
    private long appCount;

    public CountInfo() {
    }

    public long getAppCount() {
        return appCount;
    }

    public long getNotificationCount() {
        return notificationCount;
    }

    /**
     * Values below 1000, negatives included, are returned as plain digits. From 1000 up, "#,###"
     * groups by thousands, so 1234567 becomes "1,234,567", with the separator taken from the
     * default locale.
     */
    public String getNotificationCountStr() {
        if (notificationCount < 1000) {
            return String.valueOf(notificationCount);
        }
        return new DecimalFormat("#,###").format(notificationCount);
    }

    public void setAppCount(long appCount) {
        this.appCount = appCount;
    }

    public void setNotificationCount(long notificationCount) {
        this.notificationCount = notificationCount;
    }

    public CountInfo(long notificationCount, long appCount) {
        this.notificationCount = notificationCount;
        this.appCount = appCount;
    }
}
