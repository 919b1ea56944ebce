/*
 * Logs the action of each broadcast it receives, then calls NotifyManager's headset handler
 * without checking which action arrived.
 */
package com.brisarex.magicnotice.config.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.text.LogUtils;

import app.notify.NotifyManager;

public class HeadsetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.logInfo(">>>>onReceive"+intent.getAction());
        NotifyManager.getInstance().handleHeadsetEvent();
    }
}
