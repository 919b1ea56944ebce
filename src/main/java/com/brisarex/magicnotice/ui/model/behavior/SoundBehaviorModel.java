/*
 * Plays a chosen ringtone when a notification arrives: exec hands ringtoneUri to RingtoneHelper
 * and logs the call. isEmpty treats a missing URI as an empty configuration, and the title and
 * count are plain stored values beside it.
 */
package com.brisarex.magicnotice.ui.model.behavior;

import android.text.TextUtils;

import app.text.LogUtils;

import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.BehaviorModel;

import app.freeform.RingtoneHelper;

/**
 * 响铃
 */
public class SoundBehaviorModel extends BehaviorModel {

    public SoundBehaviorModel() {
        super(2002);
    }

    // 响铃相关
    private String ringtoneUri;
    /**
     * Stored next to the URI; exec reads only the URI.
     */
    private String ringtoneTitle;
    // 重复次数，默认单次
    private int count = 1;

    /**
     * 执行
     */
    @Override
    public void exec(NotificationData nd) {
        RingtoneHelper.playRingtone(ringtoneUri);
        LogUtils.logInfo("SoundBehavior exec ");
    }

    /**
     * 是否为空
     */
    @Override
    public boolean isEmpty() {
        // A null URI and an empty one both count as empty, since TextUtils.isEmpty checks both.
        return TextUtils.isEmpty(ringtoneUri);
    }

    public String getRingtoneUri() {
        return ringtoneUri;
    }

    public void setRingtoneUri(String ringtoneUri) {
        this.ringtoneUri = ringtoneUri;
    }

    public String getRingtoneTitle() {
        return ringtoneTitle;
    }

    public void setRingtoneTitle(String ringtoneTitle) {
        this.ringtoneTitle = ringtoneTitle;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
