/*
 * Pairs one notification with the behavior model used to show it as a barrage, plus a count that
 * callers set.
 */
package com.brisarex.magicnotice.barrage;

import androidx.annotation.Keep;

import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.behavior.BarrageBehaviorModel;

@Keep
public class BarrageInfo {
    /**
     * Starts at zero and changes only through setCount; nothing in this class increments it.
     */
    private int count = 0;
    private NotificationData notificationData;
    private BarrageBehaviorModel behaviorModel;

    /**
     * The notification is fixed after construction, while the behavior model can be replaced with
     * setBehaviorModel.
     */
    public BarrageInfo(NotificationData notificationData, BarrageBehaviorModel behaviorModel) {
        this.notificationData = notificationData;
        this.behaviorModel = behaviorModel;
    }

    public BarrageBehaviorModel getBehaviorModel() {
        return behaviorModel;
    }

    public int getCount() {
        return count;
    }

    public NotificationData getNotificationData() {
        return notificationData;
    }

    public void setBehaviorModel(BarrageBehaviorModel behaviorModel) {
        this.behaviorModel = behaviorModel;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
