/*
 * Notification-grouping behavior with no settings: exec forwards each notification to
 * NoticeAggregator, and getDefault returns a plain new instance.
 */
package com.brisarex.magicnotice.ui.model.behavior;

import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.BehaviorModel;

import notice.NoticeAggregator;

// 通知聚合
public class NotificationBehaviorModel extends BehaviorModel {
    public static NotificationBehaviorModel getDefault() {
        return new NotificationBehaviorModel();
    }

    public NotificationBehaviorModel() {
        super(2010);
    }

    /**
     * 执行
     */
    @Override
    public void exec(NotificationData nd) {
        NoticeAggregator.getInstance().addNotification(nd);
    }
}
