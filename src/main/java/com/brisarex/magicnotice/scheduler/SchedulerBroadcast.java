package com.brisarex.magicnotice.scheduler;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.remind.ReminderScheduler;
import app.repository.RemindRepository;
import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.ResultCallback;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.model.TxtData;
import com.brisarex.magicnotice.ui.model.RemindInfo;

/**
 * Target of the reminder alarm that ReminderScheduler sets (extra "remindId"). Posts the reminder
 * as this app's own notification on the scheduler channel, which MainNoticeListenerService passes
 * on to the rules, counts it, and schedules the next time.
 */
public class SchedulerBroadcast extends BroadcastReceiver {
    public static final String CHANNEL_ID = "CicadaScheduler_Channel";

    @Override
    public void onReceive(Context context, Intent intent) {
        int remindId = intent.getIntExtra("remindId", 0);
        if (remindId <= 0) {
            return;
        }
        Context appContext = context.getApplicationContext();
        PendingResult pendingResult = goAsync();
        RemindRepository.getRemind(remindId, new ResultCallback<RemindInfo>() {
            @Override
            public void onSuccess(RemindInfo remindInfo) {
                postNotice(appContext, remindInfo);
                // The fired time counts toward the day's handler count before the next is chosen.
                remindInfo.setNotifyNumber(remindInfo.getNotifyNumber() + 1);
                // notifyCount is the running total that the reminder list shows.
                remindInfo.setNotifyCount(remindInfo.getNotifyCount() + 1);
                ReminderScheduler.getInstance().schedule(remindInfo);
                RemindRepository.saveRemind(remindInfo, new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean saved) {
                        EventBusUtils.postEvent(new EventMessage<>(7003));
                        pendingResult.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CallbackDefaults.printError(this, e);
                        pendingResult.finish();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // A deleted reminder is not found, so its alarm just ends here.
                CallbackDefaults.printError(this, e);
                pendingResult.finish();
            }
        });
    }

    /**
     * A random-text reminder shows the text drawn for it; the chosen mock app, if any, lends its
     * icon and name.
     */
    private void postNotice(Context context, RemindInfo remindInfo) {
        String title = remindInfo.getTitle();
        String content = remindInfo.getContent();
        TxtData txtData = remindInfo.getRandomTxtData();
        if (remindInfo.getRemindType() == RemindInfo.TYPE_REMIND && txtData != null) {
            title = txtData.getTitle();
            content = txtData.getContent();
        }
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.scheduler_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        String mockPkg = remindInfo.getMockPkg();
        if (!TextUtils.isEmpty(mockPkg) && AppUtils.isAppInstalled(mockPkg)) {
            builder.setLargeIcon(ImageUtils.drawable2Bitmap(AppUtils.getAppIcon(mockPkg)))
                    .setSubText(AppUtils.getAppName(mockPkg));
        }
        // One notice per reminder: a later firing replaces the earlier one.
        manager.notify(remindInfo.getId(), builder.build());
    }
}
