/*
 * Keeps the shared ScreenState.screenOn flag in step with screen on, screen off and unlock
 * broadcasts, and on unlock also asks the barrage and notice managers to react.
 */
package com.brisarex.magicnotice.config.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.text.LogUtils;

import com.brisarex.magicnotice.barrage.BarrageManager;

import app.monitor.NoticeMonitor;
import screen.ScreenState;

public class ScreenBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtils.logInfo("ScreenBroadcastReceiver onReceive>>" + action);
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            ScreenState.screenOn = true;
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            ScreenState.screenOn = false;
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            ScreenState.screenOn = true;
            // Barrages are refreshed before the notice monitor hears of the unlock; unmatched
            // actions change nothing.
            BarrageManager.getInstance().refreshBarrages();
            NoticeMonitor.getInstance().onScreenUnlocked();
        }
    }
}
