/*
 * Room table of single texts, each with a title, content and the id of the group it belongs to.
 */
package com.brisarex.magicnotice.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for one random text, belonging to the TxtClassifyData group classifyId.
 */
@Entity
public class TxtData {
    /**
     * An id of 0 lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Holds a TxtClassifyData id; no foreign key is declared, so Room does not check that the
     * group exists or remove texts with it.
     */
    private int classifyId;//分类id
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
