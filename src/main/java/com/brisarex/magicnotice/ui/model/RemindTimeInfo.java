/*
 * Describes when a reminder fires: start and end times kept as strings, a count that defaults to
 * 1, and a repeat type from the TYPE_REPEAT_ constants that defaults to none. repeatData completes
 * the meaning of that repeat type. The class only stores these values and checks no ranges or
 * combinations itself.
 */
package com.brisarex.magicnotice.ui.model;

public class RemindTimeInfo {
    /**
     * 不重复
     */
    public static final int TYPE_REPEAT_NONE = 0;
    /**
     * 每天重复
     */
    public static final int TYPE_REPEAT_DAY = 1;
    /**
     * 每周重复
     */
    public static final int TYPE_REPEAT_WEEK = 2;
    /**
     * 每月重复
     */
    public static final int TYPE_REPEAT_MONTH = 3;
    /**
     * 每年重复
     */
    public static final int TYPE_REPEAT_YEAR = 4;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 过期时间
     */
    private String endTime;
    /**
     * 次数
     */
    private int handlerCount = 1;
    /**
     * 重复类型
     */
    private int repeatType = 0;
    /**
     * 配合具体的重复类型值
     */
    private String repeatData;

    public String getEndTime() {
        return endTime;
    }

    public int getHandlerCount() {
        return handlerCount;
    }

    public String getRepeatData() {
        return repeatData;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHandlerCount(int handlerCount) {
        this.handlerCount = handlerCount;
    }

    public void setRepeatData(String repeatData) {
        this.repeatData = repeatData;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Builds readable text of all five fields, with string fields in single quotes. A fresh object
     * prints handlerCount=1 and repeatType=0, and its unset strings appear as 'null'.
     */
    @Override
    public String toString() {
        return "{" +
                "startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", handlerCount=" + handlerCount +
                ", repeatType=" + repeatType +
                ", repeatData='" + repeatData + '\'' +
                '}';
    }
}
