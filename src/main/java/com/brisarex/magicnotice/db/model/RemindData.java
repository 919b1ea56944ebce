/*
 * Room entity for one reminder. It stores the title, content, an integer type, a classify id, a
 * package name and two notification counters, with the timing held in a single string column. The
 * values are set and read only through the getter/setter pairs.
 */
package com.brisarex.magicnotice.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class RemindData {
    /**
     * Generated by Room on insert when left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String content;
    private int remindType;
    /**
     * The timing is kept as one string and is not parsed or checked here. Its readers and writers
     * must agree on the format.
     */
    private String timeJson;
    private int classifyId;
    private String mockPkg;//要模拟的包名
    /**
     * notifyNumber and notifyCount are separate int columns. This class neither sets nor compares
     * them.
     */
    private int notifyNumber;
    private int notifyCount;

    public int getClassifyId() {
        return classifyId;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getMockPkg() {
        return mockPkg;
    }

    public int getNotifyCount() {
        return notifyCount;
    }

    public int getNotifyNumber() {
        return notifyNumber;
    }

    public int getRemindType() {
        return remindType;
    }

    public String getTimeJson() {
        return timeJson;
    }

    public String getTitle() {
        return title;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMockPkg(String mockPkg) {
        this.mockPkg = mockPkg;
    }

    public void setNotifyCount(int notifyCount) {
        this.notifyCount = notifyCount;
    }

    public void setNotifyNumber(int notifyNumber) {
        this.notifyNumber = notifyNumber;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setTimeJson(String timeJson) {
        this.timeJson = timeJson;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
