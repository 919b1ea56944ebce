/*
 * Room entity that stores one notification rule, with its conditions and behaviors flattened into
 * string columns. The second constructor builds a row from a ConfigRuleModel by copying the flags
 * and texts and serializing both lists through GsonUtils.toJson. The no-argument constructor and
 * the getter/setter pairs are what Room uses to read and write each column.
 */
package com.brisarex.magicnotice.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.text.GsonUtils;

import com.brisarex.magicnotice.ui.model.ConfigRuleModel;

@Entity
public class ConfigRuleData {
    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String conditionList;//条件序列化
    private String behaviorList;//行为序列化
    private boolean open = false;
    private boolean retain = false;
    private boolean collect = false;
    private boolean policy = false;
    private String extraConfig;
    private String tagColor;//标签颜色
    /**
     * Defaults to the string "0" and not to null, so a row built with the empty constructor still
     * has a value here.
     */
    private String cleanTime ="0";//自动清除时间

    public ConfigRuleData() {
    }

    public String getBehaviorList() {
        return behaviorList;
    }

    public String getCleanTime() {
        return cleanTime;
    }

    public String getConditionList() {
        return conditionList;
    }

    public String getExtraConfig() {
        return extraConfig;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTagColor() {
        return tagColor;
    }

    public boolean isCollect() {
        return collect;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isPolicy() {
        return policy;
    }

    public boolean isRetain() {
        return retain;
    }

    public void setBehaviorList(String behaviorList) {
        this.behaviorList = behaviorList;
    }

    public void setCleanTime(String cleanTime) {
        this.cleanTime = cleanTime;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setConditionList(String conditionList) {
        this.conditionList = conditionList;
    }

    public void setExtraConfig(String extraConfig) {
        this.extraConfig = extraConfig;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setPolicy(boolean policy) {
        this.policy = policy;
    }

    public void setRetain(boolean retain) {
        this.retain = retain;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    /**
     * Must be given a non-null model, since every field is read from it without a check.
     */
    public ConfigRuleData(ConfigRuleModel configRuleModel) {
        // Only a positive model id is copied. For a new rule with id 0, this id stays 0, and Room
        // generates the key on insert. An existing rule, say id 7, keeps 7, so that the row refers
        // to the same record.
        if (configRuleModel.getId() > 0) {
            this.id = configRuleModel.getId();
        }
        this.name = configRuleModel.getRuleName();
        // Both lists go through GsonUtils.toJson, so the strings must be turned back into lists
        // the same way before the rule can be used.
        this.conditionList = GsonUtils.toJson(configRuleModel.getConditionList());
        this.behaviorList = GsonUtils.toJson(configRuleModel.getBehaviorList());
        this.open = configRuleModel.isOpen();
        this.retain = configRuleModel.isRetain();
        this.collect = configRuleModel.isCollect();
        this.policy = configRuleModel.isPolicy();
        this.extraConfig = configRuleModel.getExtraConfig();
        this.tagColor = configRuleModel.getTagColor();
        this.cleanTime = configRuleModel.getCleanTime();
    }


}
