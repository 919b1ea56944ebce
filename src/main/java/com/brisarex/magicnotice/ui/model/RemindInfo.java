/*
 * Carries one reminder between the stored RemindData record and the screens that show it. The
 * RemindData constructor and convert copy the same nine stored fields, one in each direction, so a
 * field added to one must be added to the other. The remaining fields are the parsed time, the
 * repeat text, a text record, the date text and the classify details. They are display-only, are
 * filled through setters, and are never set by either conversion.
 */
package com.brisarex.magicnotice.ui.model;

import com.brisarex.magicnotice.db.model.RemindData;
import com.brisarex.magicnotice.db.model.TxtData;

public class RemindInfo {
    /**
     * 明确的提醒
     */
    public static final int TYPE_EXACT = 0;
    /**
     * 主动提醒
     */
    public static final int TYPE_REMIND = 1;

    private int id;
    //提醒类型
    private int remindType;
    //标题
    private String title;
    //内容
    private String content;
    //分类id
    private int classifyId;
    //时间json
    private String timeJson;

    //通知条数
    private int notifyNumber;

    //通知次数
    private int notifyCount;

    //模拟推送的包名
    private String mockPkg;

    /**
     * Parsed view of the time data. It is not derived from timeJson here, so it stays null until
     * set, and convert drops it.
     */
    private RemindTimeInfo remindTimeInfo;

    /**
     * Display text for the repeat rule. It is held only in memory and is not written by convert.
     */
    private CharSequence repeatTip;

    /**
     * A text record attached for display. It is not one of the stored fields.
     */
    private TxtData randomTxtData;
    //日期提示文本
    private CharSequence dateStrTip;

    /**
     * Classify details for display. Only classifyId is stored, so this object must be set
     * separately and is lost on convert.
     */
    private TxtClassifyInfo txtClassifyInfo;

    /**
     * Builds a new RemindData from the stored fields only. A round trip through convert and the
     * RemindData constructor keeps the id, type, texts, classifyId, timeJson, both counts and
     * mockPkg, but leaves every display field null.
     */
    public RemindData convert(){
        RemindData data = new RemindData();
        data.setId(id);
        data.setRemindType(remindType);
        data.setTitle(title);
        data.setContent(content);
        data.setClassifyId(classifyId);
        data.setTimeJson(timeJson);
        data.setNotifyNumber(notifyNumber);
        data.setNotifyCount(notifyCount);
        data.setMockPkg(mockPkg);
        return data;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public String getContent() {
        return content;
    }

    public CharSequence getDateStrTip() {
        return dateStrTip;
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

    public TxtData getRandomTxtData() {
        return randomTxtData;
    }

    public RemindTimeInfo getRemindTimeInfo() {
        return remindTimeInfo;
    }

    public int getRemindType() {
        return remindType;
    }

    public CharSequence getRepeatTip() {
        return repeatTip;
    }

    public String getTimeJson() {
        return timeJson;
    }

    public String getTitle() {
        return title;
    }

    public TxtClassifyInfo getTxtClassifyInfo() {
        return txtClassifyInfo;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateStrTip(CharSequence dateStrTip) {
        this.dateStrTip = dateStrTip;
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

    public void setRandomTxtData(TxtData randomTxtData) {
        this.randomTxtData = randomTxtData;
    }

    public void setRemindTimeInfo(RemindTimeInfo remindTimeInfo) {
        this.remindTimeInfo = remindTimeInfo;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setRepeatTip(CharSequence repeatTip) {
        this.repeatTip = repeatTip;
    }

    public void setTimeJson(String timeJson) {
        this.timeJson = timeJson;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxtClassifyInfo(TxtClassifyInfo txtClassifyInfo) {
        this.txtClassifyInfo = txtClassifyInfo;
    }

    public RemindInfo() {
    }

    /**
     * Copies the stored fields from a database record, so remindData must not be null. The display
     * fields stay null until their setters run.
     */
    public RemindInfo(RemindData remindData) {
        this.id = remindData.getId();
        this.remindType = remindData.getRemindType();
        this.title = remindData.getTitle();
        this.content = remindData.getContent();
        this.classifyId = remindData.getClassifyId();
        this.timeJson = remindData.getTimeJson();
        this.notifyNumber = remindData.getNotifyNumber();
        this.notifyCount = remindData.getNotifyCount();
        this.mockPkg = remindData.getMockPkg();
    }
}
