/*
 * Vibrates the device in a user-defined pattern when a notification arrives. exec repeats
 * timePattern count times with an extra "500;0" between repeats, parses every ";"-separated part
 * as a long, and passes the array to VibrateUtils with -1 so the pattern plays once. A blank
 * pattern does nothing.
 */
package com.brisarex.magicnotice.ui.model.behavior;

import android.text.TextUtils;

import app.text.LogUtils;

import com.blankj.utilcode.util.VibrateUtils;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.BehaviorModel;

/**
 * 震动
 */
public class ShockBehaviorModel extends BehaviorModel {

    public ShockBehaviorModel() {
        super(2001);
    }

    // 震动模式
    private String timePattern = "";
    // 重复次数，默认单次
    private int count = 1;
    // 震动名称
    private String name;

    /**
     * 执行
     */
    @Override
    public void exec(NotificationData nd) {
        if (TextUtils.isEmpty(timePattern)) {
            return;
        }
        String pattern = "";
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                pattern = timePattern;
            } else {
                // For example "200;300" with count 2 builds "200;300;500;0;200;300", which becomes
                // the longs 200, 300, 500, 0, 200, 300.
                pattern += ";500;0;" + timePattern;
            }
        }
        String[] patternArr = pattern.split(";");
        long[] patternLongs = new long[patternArr.length];
        for (int i = 0; i < patternArr.length; i++) {
            // Each part must be a whole number; any other text makes Long.parseLong throw
            // NumberFormatException, which exec does not catch.
            patternLongs[i] = Long.parseLong(patternArr[i]);
        }
        VibrateUtils.vibrate(patternLongs, -1);
        LogUtils.logInfo("ShockBehavior exec ");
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
