/*
 * Room entity that records when a scheduler entry was posted, linked by its id.
 */
package com.brisarex.magicnotice.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 弃用
 */
@Deprecated
@Entity
public class SchedulerRecordData {
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * A plain int link. No foreign key is declared, so Room does not enforce it.
     */
    private int schedulerId;
    private long postTime;

    public int getId() {
        return id;
    }

    public long getPostTime() {
        return postTime;
    }

    public int getSchedulerId() {
        return schedulerId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }

    public void setSchedulerId(int schedulerId) {
        this.schedulerId = schedulerId;
    }
}
