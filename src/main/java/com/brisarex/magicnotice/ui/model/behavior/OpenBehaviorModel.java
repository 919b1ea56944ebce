package com.brisarex.magicnotice.ui.model.behavior;

import app.text.LogUtils;

import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.BehaviorModel;

import app.monitor.NoticeMonitor;

// 打开消息
public class OpenBehaviorModel extends BehaviorModel {

    public OpenBehaviorModel() {
        super(2005);
    }

    // 是否直接打开
    private boolean autoOpen = true;

    /**
     * 执行
     */
    @Override
    public void exec(NotificationData nd) {
        // Exceptions from handle are caught and logged, so exec never throws. With autoOpen false
        // it does nothing.
        try {
            if (autoOpen) {
                NoticeMonitor.getInstance().handle(nd, 1);
                LogUtils.logInfo("OpenBehavior exec ");
            }
        } catch (Exception e) {
            LogUtils.printException(e);
        }

    }

    public boolean isAutoOpen() {
        return autoOpen;
    }

    public void setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
    }
}
