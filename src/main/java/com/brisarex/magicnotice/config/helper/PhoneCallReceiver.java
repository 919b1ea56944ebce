package com.brisarex.magicnotice.config.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.notice.filter.NotificationProcessor;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.notice.model.NotificationInfo;

/**
 * Hands a ringing call to the rules as a notification keyed "magic_notice_phone_call" whose
 * content is the caller's number, which the phone condition compares with its numbers. The
 * system also sends the broadcast without a number; that copy is skipped.
 */
public class PhoneCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
                || TextUtils.isEmpty(number)) return;
        NotificationInfo info = new NotificationInfo();
        info.setPackageName(context.getPackageName());
        info.setKey("magic_notice_phone_call");
        info.setPostTime(System.currentTimeMillis());
        info.setTitle(context.getString(R.string.alert_filter_phone_call));
        info.setContent(number);
        NotificationProcessor.getInstance().getRegistry().handleNotification(context, info);
    }
}
