package com.brisarex.magicnotice.notice.model;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

/**
 * The content intent of a posted notification, recorded by NoticeMonitor under its key so that a
 * saved notification can be opened later.
 */
public class PendingInfo {
    private final String packageName;
    private final String key;
    private final PendingIntent pendingIntent;
    private final NotificationCompat.CarExtender.UnreadConversation unreadConversation;

    public PendingInfo(String packageName, String key, PendingIntent pendingIntent,
                       NotificationCompat.CarExtender.UnreadConversation unreadConversation) {
        this.packageName = packageName;
        this.key = key;
        this.pendingIntent = pendingIntent;
        this.unreadConversation = unreadConversation;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getKey() {
        return key;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public NotificationCompat.CarExtender.UnreadConversation getUnreadConversation() {
        return unreadConversation;
    }
}
