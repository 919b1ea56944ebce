/*
 * Ties the notification listener pipeline to the app. start() registers broadcast receivers for an
 * application, and attach() stores the connected listener service for the do-not-disturb check;
 * both then refresh the keep-alive notification from an MMKV flag. recordNotification() keeps a
 * content intent per notification key, and openNotification() later sends that intent or falls
 * back to launching the app. handle() defers opening while the device is locked by holding a
 * single waiting notification until onScreenUnlocked(). The static methods check and request
 * notification listener access.
 */
package app.monitor;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.freeform.FreeformUtils;
import app.init.AppStarter;
import app.notify.NotifyManager;
import app.text.LogUtils;
import app.text.MmkvHelper;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.config.helper.HeadsetReceiver;
import com.brisarex.magicnotice.config.helper.PhoneCallReceiver;
import com.brisarex.magicnotice.config.helper.ScreenBroadcastReceiver;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.notice.MainNoticeListenerService;
import com.brisarex.magicnotice.notice.NotificationClickReceiver;
import com.brisarex.magicnotice.notice.model.PendingInfo;
import com.brisarex.magicnotice.ui.SplashActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Listener access, the receivers the pipeline needs, the keep-alive notification and the content
 * intents of posted notifications, so that a saved notification can be opened later.
 */
public class NoticeMonitor {
    /**
     * Channel of the keep-alive notification. It is created only on Android O and later, with
     * minimum importance.
     */
    private static final String KEEP_ALIVE_CHANNEL = "CicadaKeepAlive_Channel";
    /**
     * Serves both as the notification id for notify() and cancel() and as the request code of its
     * PendingIntent.
     */
    private static final int KEEP_ALIVE_ID = 10;

    /**
     * Keyed by the notification key that getPendingInfo() looks up through
     * NotificationData.getKey(). A later record with the same key replaces the earlier one.
     */
    private final Map<String, PendingInfo> pendingInfos = new HashMap<>();
    private MainNoticeListenerService listenerService;
    private Application application;
    // Opened at the next unlock, when handle() was called while the screen was locked.
    private NotificationData waitingData;
    /**
     * Type stored with waitingData. Only one waiting notification is kept, so a second handle()
     * while locked replaces the first.
     */
    private int waitingType;

    private static final class SingletonHolder {
        private static final NoticeMonitor INSTANCE = new NoticeMonitor();
    }

    public static NoticeMonitor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private NoticeMonitor() {
    }

    /**
     * Registers the screen, headset, grouped-notification and phone-call receivers once per
     * application and shows or hides the keep-alive notification.
     */
    public void start(Application application) {
        // Passing the same application again returns early, so receivers are not registered twice.
        // A different application object registers a fresh set of receivers.
        if (this.application == application) return;
        this.application = application;
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
        application.registerReceiver(new ScreenBroadcastReceiver(), screenFilter);
        IntentFilter headsetFilter = new IntentFilter(AudioManager.ACTION_HEADSET_PLUG);
        headsetFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        headsetFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        headsetFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        application.registerReceiver(new HeadsetReceiver(), headsetFilter);
        application.registerReceiver(new NotificationClickReceiver(),
                new IntentFilter(NotificationClickReceiver.ACTION_RULE_NOTICE_CLICK));
        application.registerReceiver(new PhoneCallReceiver(), new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // Reads the current audio outputs once, so the headset name is known before the first plug
        // or Bluetooth event arrives.
        NotifyManager.getInstance().handleHeadsetEvent();
        refresh(application);
    }

    public void attach(MainNoticeListenerService service) {
        listenerService = service;
        // Refreshes from the service's own context, so the keep-alive state is applied once the
        // listener connects.
        refresh(service);
    }

    /**
     * Paused while do-not-disturb is on; rules marked "policy" are then skipped.
     */
    public boolean isPaused() {
        // With no attached service this returns false, so the monitor counts as not paused.
        return listenerService != null && listenerService.hasZenModePolicy();
    }

    /**
     * Shows the ongoing keep-alive notification when the setting is on, else removes it.
     */
    public void refresh(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // When the setting is off, or was never written (the default is false), any shown
        // keep-alive notification is cancelled and nothing is built.
        if (!MmkvHelper.getInstance().getBoolean2("bkey_keep_alive_notification", false)) {
            manager.cancel(KEEP_ALIVE_ID);
            return;
        }
        // Channels exist only from Android O on. On earlier versions NotificationCompat ignores
        // the channel id passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(KEEP_ALIVE_CHANNEL,
                    context.getString(R.string.notify_channel_name), NotificationManager.IMPORTANCE_MIN));
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be the application or the
        // service rather than an activity.
        Intent intent = new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification notification = new NotificationCompat.Builder(context, KEEP_ALIVE_CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.set_ui_keep_alive_notify_title))
                .setContentText(context.getString(R.string.set_ui_keep_alive_notify_tip))
                .setContentIntent(PendingIntent.getActivity(context, KEEP_ALIVE_ID, intent, PendingIntent.FLAG_IMMUTABLE))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build();
        // notify() reuses the same id, so repeated refresh calls replace the shown notification
        // instead of adding another.
        manager.notify(KEEP_ALIVE_ID, notification);
    }

    public void recordNotification(String packageName, String key, PendingIntent pendingIntent,
                                   NotificationCompat.CarExtender.UnreadConversation unreadConversation) {
        pendingInfos.put(key, new PendingInfo(packageName, key, pendingIntent, unreadConversation));
    }

    public PendingInfo getPendingInfo(NotificationData data) {
        return pendingInfos.get(data.getKey());
    }

    /**
     * Sends the notification's recorded content intent, or starts its app when none is recorded
     * or it was cancelled. Type 2 opens it in a small (freeform) window.
     */
    public void openNotification(NotificationData data, int type) {
        Context context = AppStarter.instance().getApplication();
        // Only type 2 gets freeform launch options. Any other type passes null, which means a
        // normal launch.
        Bundle options = type == 2 ? FreeformUtils.getActivityOptions(context) : null;
        PendingInfo info = getPendingInfo(data);
        if (info != null && info.getPendingIntent() != null) {
            try {
                // Sends with code 0 and no fill-in intent, so the recorded intent is delivered
                // unchanged, with the options bundle applied.
                info.getPendingIntent().send(context, 0, null, null, null, null, options);
                return;
            } catch (PendingIntent.CanceledException e) {
                // A cancelled intent is logged, and control falls through to launching the app.
                LogUtils.printException(e);
            }
        }
        // This returns null when the package has no launcher activity or is not installed. In that
        // case nothing is opened.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(data.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The same options bundle is used here, so type 2 also opens the fallback launch in a
            // freeform window.
            context.startActivity(launch, options);
        }
    }

    /**
     * Opens now, or at the next unlock while the screen is off or locked.
     */
    public void handle(NotificationData data, int type) {
        // True only while the screen is on and the keyguard is not locked.
        if (NotifyManager.getInstance().isUserPresent()) {
            openNotification(data, type);
        } else {
            // Example: two notifications handled while locked leave only the second stored, and
            // that one alone opens at unlock.
            waitingData = data;
            waitingType = type;
        }
    }

    public void dispatch(NotificationData data, int type) {
        // Unlike handle(), this opens immediately whatever the lock state.
        openNotification(data, type);
    }

    public void confirmNotification(NotificationData data, int type) {
        // Same as dispatch(): it opens at once without waiting for an unlock.
        openNotification(data, type);
    }

    public void onScreenUnlocked() {
        if (waitingData != null) {
            NotificationData data = waitingData;
            // The field is cleared before opening, so a later unlock cannot open the same
            // notification twice.
            waitingData = null;
            openNotification(data, waitingType);
        }
    }

    /**
     * Asks the system to bind the listener service again when access is granted.
     */
    public static void init(Activity activity) {
        requestRebind(activity);
    }

    public static void requestRebind(Context context) {
        // requestRebind exists only from Android N on, and is asked for only when listener access
        // has been granted.
        if (isPermissionGranted(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationListenerService.requestRebind(new ComponentName(context, MainNoticeListenerService.class));
        }
    }

    /**
     * Whether the user has given this app notification listener access.
     */
    public static boolean isPermissionGranted(Context context) {
        // Access counts as granted when this package appears in the system's list of enabled
        // listener packages.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean isNoticeEnabled(Context context) {
        // Alias of isPermissionGranted().
        return isPermissionGranted(context);
    }

    public static boolean isNotificationEnabled(Context context) {
        // Alias of isPermissionGranted().
        return isPermissionGranted(context);
    }

    /**
     * Opens the system's notification listener access screen.
     */
    public static void openPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openNoticeSettings(Context context) {
        // Alias of openPermissionSettings().
        openPermissionSettings(context);
    }

    public static void requestNotificationPermission(Context context) {
        // Alias of openPermissionSettings(); it opens listener access rather than requesting a
        // runtime permission.
        openPermissionSettings(context);
    }
}
