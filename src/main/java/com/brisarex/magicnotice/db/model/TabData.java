/*
 * Room entity for a tab, with its display name, enable and receive flags, and filters. The filters
 * are a keyword, related package names, related config ids and a date offset. The flags are stored
 * as ints, not booleans, and default to 0 on a new instance.
 */
package com.brisarex.magicnotice.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class TabData {
    /**
     * Room assigns this on insert when it is left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;//显示名
    private int openFlag;//是否启用
    private int receiveFlag;//是否接收
    private String showKeyWord;//包含关键词
    /**
     * Both relation columns are single strings that this class does not split or validate. Any
     * list format is up to the code that writes them.
     */
    private String relationPkgs;//关联的包名
    private String relationIds;//关联的配置
    private int relationDateOffset;//关联日期偏移量
    /**
     * An int that defaults to 0 and is only stored here, with nothing keeping it in line with
     * other data.
     */
    private int lastNoticeId;

    public int getId() {
        return id;
    }

    public int getLastNoticeId() {
        return lastNoticeId;
    }

    public String getName() {
        return name;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public int getReceiveFlag() {
        return receiveFlag;
    }

    public int getRelationDateOffset() {
        return relationDateOffset;
    }

    public String getRelationIds() {
        return relationIds;
    }

    public String getRelationPkgs() {
        return relationPkgs;
    }

    public String getShowKeyWord() {
        return showKeyWord;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastNoticeId(int lastNoticeId) {
        this.lastNoticeId = lastNoticeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public void setReceiveFlag(int receiveFlag) {
        this.receiveFlag = receiveFlag;
    }

    public void setRelationDateOffset(int relationDateOffset) {
        this.relationDateOffset = relationDateOffset;
    }

    public void setRelationIds(String relationIds) {
        this.relationIds = relationIds;
    }

    public void setRelationPkgs(String relationPkgs) {
        this.relationPkgs = relationPkgs;
    }

    public void setShowKeyWord(String showKeyWord) {
        this.showKeyWord = showKeyWord;
    }
}
