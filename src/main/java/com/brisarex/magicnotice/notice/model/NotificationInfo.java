/*
 * Plain holder for one notification's data, filled through setters and read field by field; it has
 * no logic and checks nothing, so each field stays null, or 0 for numbers, until it is set.
 */
package com.brisarex.magicnotice.notice.model;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import androidx.core.app.NotificationCompat;

/**
 * A posted notification as NotificationParser reads it, before it is matched and saved.
 */
public class NotificationInfo {
    private String packageName;
    /**
     * The notification id as text, separate from key; nothing here ties the two together.
     */
    private String id;
    /**
     * Identifies the notification for matching and for PendingInfo; PhoneCallReceiver sets a fixed
     * key for ringing calls.
     */
    private String key;
    /**
     * Milliseconds since the epoch, the scale of System.currentTimeMillis.
     */
    private long postTime;
    private String title;
    private String content;
    private Icon icon;
    /**
     * Color as an ARGB int; it reads 0 when never set.
     */
    private int iconColor;
    /**
     * Large picture of the notification, if it has one.
     */
    private Bitmap pictureBitmap;
    /**
     * Intent fired when the notification is opened; PendingInfo carries the same kind of intent
     * under the key.
     */
    private PendingIntent pendingIntent;
    /**
     * Car-extender conversation kept beside the intent; null unless set.
     */
    private NotificationCompat.CarExtender.UnreadConversation unreadConversation;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public int getIconColor() {
        return iconColor;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    public Bitmap getPictureBitmap() {
        return pictureBitmap;
    }

    public void setPictureBitmap(Bitmap pictureBitmap) {
        this.pictureBitmap = pictureBitmap;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public NotificationCompat.CarExtender.UnreadConversation getUnreadConversation() {
        return unreadConversation;
    }

    public void setUnreadConversation(NotificationCompat.CarExtender.UnreadConversation unreadConversation) {
        this.unreadConversation = unreadConversation;
    }
}
