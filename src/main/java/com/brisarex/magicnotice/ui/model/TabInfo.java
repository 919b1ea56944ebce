/*
 * Carries one tab's settings between the stored TabData record and the screens, and turns its
 * comma-separated relation strings and its keyword text into lists. The TabData constructor parses
 * showKeyWord into keywordInfoList, while getTabData writes back only the stored fields.
 * ruleNameList, notReadCount and keywordInfoList live only in memory. Setting showKeyWord later
 * does not refresh keywordInfoList, so a caller that changes one must update the other.
 */
package com.brisarex.magicnotice.ui.model;

import android.text.TextUtils;

import app.text.GsonUtils;
import app.text.ResourceStrings;

import com.brisarex.magicnotice.db.model.TabData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabInfo implements Serializable {
    private int id;
    private String tabName;
    /**
     * 关联的分类id
     */
    private String relationIds;
    /**
     * Rule names for display. They are neither read from nor written to TabData, and stay null
     * until set.
     */
    private List<String> ruleNameList;
    /**
     * 关联的应用包名
     */
    private String relationPkgs;
    /**
     * 展开显示
     */
    private int openFlag;
    /**
     * 关联日期偏移
     */
    private int relationDateOffset;
    /**
     * 未读数，内存数据
     */
    private int notReadCount = 0;
    /**
     * 接收标记
     */
    private int receiveFlag;
    /**
     * 展示的关键词
     */
    private String showKeyWord;
    /**
     * 实际展示的关键字
     */
    private List<KeywordInfo> keywordInfoList = new ArrayList<>();

    /**
     * First parses the text as a JSON list of KeywordInfo. On any parse failure it falls back to
     * splitting on "、", and gives each word the same default color as KeywordInfo, so "a、b" gives
     * two entries.
     */
    public List<KeywordInfo> convertKeywordInfoList(String showKeyWord){
        List<KeywordInfo> keywordInfoList = new ArrayList<>();
        try {
            keywordInfoList = GsonUtils.fromJsonList(showKeyWord, KeywordInfo.class);
        }catch (Exception e){
            //兼容旧版，以"、"分隔的关键词
            String[] keywordStrs = showKeyWord.split("、");
            // The assignment above did not happen when the parser threw, so these entries go into
            // the empty list made at the start.
            for (String keywordStr : keywordStrs){
                keywordInfoList.add(new KeywordInfo(keywordStr, "#0081FF"));
            }
        }
        // A null from the parser becomes an empty list, so this method does not return null.
        return keywordInfoList == null ? new ArrayList<>() : keywordInfoList;
    }
    public TabInfo() {
    }

    /**
     * Copies the stored fields and rebuilds keywordInfoList from showKeyWord. ruleNameList stays
     * null and notReadCount stays 0.
     */
    public TabInfo(TabData tabData) {
        this.id = tabData.getId();
        this.tabName = tabData.getName();
        this.relationIds = tabData.getRelationIds();
        this.openFlag = tabData.getOpenFlag();
        this.relationDateOffset = tabData.getRelationDateOffset();
        this.relationPkgs = tabData.getRelationPkgs();
        this.receiveFlag = tabData.getReceiveFlag();
        this.showKeyWord = tabData.getShowKeyWord();
        this.keywordInfoList.clear();
        this.keywordInfoList.addAll(convertKeywordInfoList(showKeyWord));
    }

    /**
     * Copies every field into a new TabInfo, but both lists are shared by reference. Changing the
     * keyword or rule list of the copy also changes this object.
     */
    public TabInfo copyNew() {
        TabInfo tabInfo = new TabInfo();
        tabInfo.setId(id);
        tabInfo.setTabName(tabName);
        tabInfo.setRelationDateOffset(relationDateOffset);
        tabInfo.setRelationIds(relationIds);
        tabInfo.setRelationPkgs(relationPkgs);
        tabInfo.setOpenFlag(openFlag);
        tabInfo.setReceiveFlag(receiveFlag);
        tabInfo.setRuleNameList(ruleNameList);
        tabInfo.setNotReadCount(notReadCount);
        tabInfo.setShowKeyWord(showKeyWord);
        tabInfo.setKeywordInfoList(keywordInfoList);
        return tabInfo;
    }

    public int getId() {
        return id;
    }

    public List<KeywordInfo> getKeywordInfoList() {
        return keywordInfoList;
    }

    public int getNotReadCount() {
        return notReadCount;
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

    /**
     * Splits relationIds on commas and converts each piece with ResourceStrings.toInt, so "3,5"
     * gives [3, 5]. Null or empty text gives an empty list.
     */
    public List<Integer> getRelationIdList() {
        if (TextUtils.isEmpty(relationIds)) {
            return new ArrayList<>();
        }
        List<Integer> array = new ArrayList<>();
        String[] arrays = relationIds.split(",");
        for (String item : arrays) {
            array.add(ResourceStrings.toInt(item));
        }
        return array;
    }

    public String getRelationIds() {
        // A null field reads as empty text, so this never returns null.
        return relationIds == null ? "" : relationIds;
    }

    /**
     * Splits the package string on commas into a new, modifiable list. Null or empty text gives an
     * empty list.
     */
    public List<String> getRelationPkgList() {
        if (TextUtils.isEmpty(relationPkgs)) {
            return new ArrayList<>();
        }
        String[] array = relationPkgs.split(",");
        return new ArrayList<>(Arrays.asList(array));
    }

    public String getRelationPkgs() {
        return relationPkgs == null ? "" : relationPkgs;
    }

    public List<String> getRuleNameList() {
        return ruleNameList;
    }

    public String getShowKeyWord() {
        return showKeyWord;
    }

    /**
     * Builds a new TabData from the stored fields only. notReadCount, ruleNameList and
     * keywordInfoList are not written, so keyword edits are kept only if they are also reflected
     * in showKeyWord.
     */
    public TabData getTabData() {
        TabData tabData = new TabData();
        tabData.setId(id);
        tabData.setName(tabName);
        tabData.setOpenFlag(getOpenFlag());
        tabData.setRelationDateOffset(relationDateOffset);
        tabData.setRelationIds(relationIds);
        tabData.setRelationPkgs(relationPkgs);
        tabData.setReceiveFlag(receiveFlag);
        tabData.setShowKeyWord(showKeyWord);
        return tabData;
    }

    public String getTabName() {
        return tabName;
    }

    /**
     * True only when the classify ids, packages and shown keywords are all non-empty and equal on
     * both tabs, and the date offsets match. Two tabs with no packages set never match, even when
     * everything else is equal. tabInfo must not be null.
     */
    public boolean isSameRelation(TabInfo tabInfo) {
        boolean matchClassify = !TextUtils.isEmpty(relationIds) && relationIds.equals(tabInfo.getRelationIds());
        boolean matchPkg = !TextUtils.isEmpty(relationPkgs) && relationPkgs.equals(tabInfo.getRelationPkgs());
        boolean matchTimeOffset = relationDateOffset == tabInfo.getRelationDateOffset();
        boolean matchShowKey = !TextUtils.isEmpty(showKeyWord) && showKeyWord.equals(tabInfo.getShowKeyWord());
        return matchClassify && matchPkg && matchTimeOffset && matchShowKey;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the given list itself, not a copy, and does not update showKeyWord.
     */
    public void setKeywordInfoList(List<KeywordInfo> keywordInfoList) {
        this.keywordInfoList = keywordInfoList;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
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

    public void setRuleNameList(List<String> ruleNameList) {
        this.ruleNameList = ruleNameList;
    }

    public void setShowKeyWord(String showKeyWord) {
        this.showKeyWord = showKeyWord;
    }


    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
