/*
 * Matches on the current screen orientation reported by NotifyManager and ignores the notification
 * itself; isEmpty is always false.
 */
package com.brisarex.magicnotice.ui.model.conditions;

import app.text.LogUtils;

import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.model.ConditionsModel;

import app.notify.NotifyManager;

public class DirectionConditionsModel extends ConditionsModel {

    public DirectionConditionsModel() {
        super(1002);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isFilter(NotificationInfo notificationInfo) {
        boolean isPortrait = NotifyManager.getInstance().isPortrait();
        // Returns true for portrait with filter type true, or for non-portrait with filter type
        // false.
        boolean result = isPortrait == isFilterType();
        LogUtils.logInfo("DirectionConditions> filterType: " + isFilterType() +
                " AppStatus: " + isPortrait +
                " isPortrait: " + isFilterType() +
                " result: " + result);
        return result;
    }
}
