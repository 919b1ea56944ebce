/*
 * Holds one rule in memory: its conditions, behaviors, flags and strings. The ConfigRuleData
 * constructor builds the two lists by parsing stored JSON strings through ConditionsModel.convert
 * and BehaviorModel.convert. toJsonString turns the whole object back into JSON with Gson.
 */
package com.brisarex.magicnotice.ui.model;

import app.text.GsonUtils;

import com.brisarex.magicnotice.db.model.ConfigRuleData;

import java.util.ArrayList;
import java.util.List;

public class ConfigRuleModel {

    private int id;
    private String ruleName;//过滤规则名称
    private List<ConditionsModel> conditionList;
    private List<BehaviorModel> behaviorList;
    /**
     * Not read from ConfigRuleData; the data constructor resets it to 0, and only setFilterCount
     * changes it.
     */
    private int filterCount = 0;
    private boolean open = true;

    private boolean retain = false;
    private boolean collect = false;
    private boolean policy = false;
    private String tagColor = "";
    // 扩展成json字符串
    private String extraConfig;
    // 清理间隔时间
    private String cleanTime = "0";
    /**
     * Not part of ConfigRuleData and set by neither constructor, so it stays false unless copied
     * or set.
     */
    private boolean selected = false;


    public ConfigRuleModel() {
    }
    // 浅复制对象
    public ConfigRuleModel copyModel(){
        // The two lists are shared, not duplicated. Adding or removing an item on the copy's list
        // changes the original's list too, unless a new list is set on the copy first.
        ConfigRuleModel copy = new ConfigRuleModel();
        copy.id = id;
        copy.ruleName = ruleName;
        copy.conditionList = conditionList;
        copy.behaviorList = behaviorList;
        copy.filterCount = filterCount;
        copy.open = open;
        copy.retain = retain;
        copy.collect = collect;
        copy.policy = policy;
        copy.tagColor = tagColor;
        copy.extraConfig = extraConfig;
        copy.selected = selected;
        copy.cleanTime = cleanTime;
        return copy;
    }

    /**
     * A malformed condition or behavior string yields an empty list rather than an exception,
     * because convert catches JSONException.
     */
    public ConfigRuleModel(ConfigRuleData data) {
        this.id = data.getId();
        this.ruleName = data.getName();
        this.conditionList = ConditionsModel.convert(data.getConditionList());
        this.behaviorList = BehaviorModel.convert(data.getBehaviorList());
        this.filterCount = 0;
        this.open = data.isOpen();
        this.retain = data.isRetain();
        this.collect = data.isCollect();
        this.policy = data.isPolicy();
        this.tagColor = data.getTagColor();
        this.extraConfig = data.getExtraConfig();
        this.cleanTime = data.getCleanTime();
    }

    public List<BehaviorModel> getBehaviorList() {
        // Creates and stores a list on first access, so callers never get null and items they add
        // stay on this model.
        if (behaviorList == null)
            behaviorList = new ArrayList<>();
        return behaviorList;
    }

    public String getCleanTime() {
        return cleanTime;
    }

    public List<ConditionsModel> getConditionList() {
        if (conditionList == null)
            conditionList = new ArrayList<>();
        return conditionList;
    }

    public String getExtraConfig() {
        return extraConfig;
    }

    public int getFilterCount() {
        return filterCount;
    }

    public int getId() {
        return id;
    }

    public String getRuleName() {
        return ruleName;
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

    public boolean isSelected() {
        return selected;
    }

    /**
     * null is accepted here; the next getBehaviorList call replaces it with an empty list.
     */
    public ConfigRuleModel setBehaviorModel(List<BehaviorModel> behaviorModel) {
        this.behaviorList = behaviorModel;
        return this;
    }

    public void setCleanTime(String cleanTime) {
        this.cleanTime = cleanTime;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public void setConditionList(List<ConditionsModel> conditionList) {
        this.conditionList = conditionList;
    }

    /**
     * Same effect as setConditionList, but returns this for chaining.
     */
    public ConfigRuleModel setConditions(List<ConditionsModel> conditions) {
        this.conditionList = conditions;
        return this;
    }

    public void setExtraConfig(String extraConfig) {
        this.extraConfig = extraConfig;
    }

    public ConfigRuleModel setFilterCount(int filterCount) {
        this.filterCount = filterCount;
        return this;
    }

    public ConfigRuleModel setId(int id) {
        this.id = id;
        return this;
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

    public ConfigRuleModel setRuleName(String ruleName) {
        this.ruleName = ruleName;
        return this;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    /**
     * Gson writes every instance field here, including filterCount and selected.
     */
    public String toJsonString() {
        return GsonUtils.toJson(this);
    }
}
