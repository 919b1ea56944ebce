/*
 * Matches on whether the keyguard is restricting input, as reported by KeyguardManager when each
 * notification is checked; the notification itself plays no part. isEmpty is always false, so this
 * condition never counts as unset.
 */
package com.brisarex.magicnotice.ui.model.conditions;

import android.app.KeyguardManager;
import android.content.Context;

import app.text.LogUtils;

import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.model.ConditionsModel;

import app.init.AppStarter;

public class ScreenOutConditionsModel extends ConditionsModel {

    public ScreenOutConditionsModel() {
        super(1004);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isFilter(NotificationInfo notificationInfo) {
        boolean isScreenOut = ((KeyguardManager) AppStarter.instance().getApplication().getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
        // Returns true for locked with filter type true, or for unlocked with filter type false.
        boolean result = isFilterType() == isScreenOut;
        LogUtils.logInfo("ScreenOutConditions> filterType: " + isFilterType() +
                " AppStatus: " + isScreenOut +
                " isScreenOut: " + isFilterType() +
                " result: " + result);
        return result;
    }


}
