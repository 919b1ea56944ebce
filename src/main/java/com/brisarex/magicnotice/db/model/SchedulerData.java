/*
 * Room entity for a scheduled item. It holds a title, content, date and time strings, a notify
 * number, a classify id, a retain flag and a behavior string. The annotations mark it as
 * deprecated but still map it as a table.
 */
package com.brisarex.magicnotice.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 弃用
 */
@Deprecated
@Entity
public class SchedulerData {
    /**
     * Generated by Room on insert when 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String content;
    /**
     * Date and time are kept as two separate strings, and neither is parsed or validated here.
     */
    private String timeStr;
    private String dateStr;
    private int notifyNumber;
    private int classifyId;
    private boolean retain;
    /**
     * Stored as an opaque string. Nothing in this class serializes or reads its content.
     */
    private String behaviorList;


    public String getBehaviorList() {
        return behaviorList;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public String getContent() {
        return content;
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getId() {
        return id;
    }

    public int getNotifyNumber() {
        return notifyNumber;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRetain() {
        return retain;
    }

    public void setBehaviorList(String behaviorList) {
        this.behaviorList = behaviorList;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotifyNumber(int notifyNumber) {
        this.notifyNumber = notifyNumber;
    }

    public void setRetain(boolean retain) {
        this.retain = retain;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
