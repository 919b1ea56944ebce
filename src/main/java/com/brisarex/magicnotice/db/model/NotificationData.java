/*
 * Room entity for one notification record. It holds the display texts, the stored image paths,
 * state integers, the post time, and the id and name of the rule linked to it. The class has only
 * the implicit no-argument constructor, so Room fills each column through the setters.
 */
package com.brisarex.magicnotice.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room takes the table name from the class name and each column name from its field. Renaming a
 * field therefore renames its column.
 */
@Entity
public class NotificationData {
    /**
     * An id of 0 means not yet inserted. Room assigns the value on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String content;
    private String appName;
    private String logoPath;
    private String iconPath;
    private String picturePath;
    /**
     * These are plain integers, and their values get no meaning or range check in this class.
     */
    private int readType;
    private int lock;//解锁锁定
    private long postTime;
    private String key;
    private String packageName;
    /**
     * Both the rule id and the rule name are stored, so the name shown stays as it was saved even
     * if the rule is later renamed.
     */
    private int ruleId;//规则id
    private String ruleName;//规则名
    /**
     * Stored as a String, unlike the int primary key id above. The two are separate values.
     */
    private String noticeId;//通知id

    public String getAppName() {
        return appName;
    }

    public String getContent() {
        return content;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public int getLock() {
        return lock;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public long getPostTime() {
        return postTime;
    }

    public int getReadType() {
        return readType;
    }

    public int getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getTitle() {
        return title;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setReadType(int readType) {
        this.readType = readType;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
