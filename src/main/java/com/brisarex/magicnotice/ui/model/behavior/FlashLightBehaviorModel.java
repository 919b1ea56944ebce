/*
 * Flashes the torch in a user-defined pattern when a notification arrives: exec repeats
 * timePattern count times, joined with ";", and hands the string to TorchController. isEmpty
 * treats a blank pattern as empty.
 */
package com.brisarex.magicnotice.ui.model.behavior;

import android.text.TextUtils;

import app.text.LogUtils;

import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.BehaviorModel;

import app.freeform.TorchController;

/**
 * 闪光灯
 */
public class FlashLightBehaviorModel extends BehaviorModel {

    public FlashLightBehaviorModel() {
        super(2008);
    }

    // 闪烁模式
    private String timePattern = "";
    // 重复次数，默认单次
    private int count = 1;
    // 名称
    private String name;

    /**
     * 执行
     */
    @Override
    public void exec(NotificationData nd) {
        String pattern = "";
        // For example timePattern "100;200" with count 3 builds "100;200;100;200;100;200"; a count
        // of 0 or less leaves the pattern as the empty string.
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                pattern = timePattern;
            } else {
                pattern += ";" + timePattern;
            }
        }
        TorchController.getInstance().flashPattern(pattern);
        LogUtils.logInfo("FlashLightBehavior exec " + pattern);
    }

    /**
     * 是否为空，全为错误
     */
    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(timePattern);
    }

    public String getTimePattern() {
        return timePattern;
    }

    public void setTimePattern(String timePattern) {
        this.timePattern = timePattern;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
