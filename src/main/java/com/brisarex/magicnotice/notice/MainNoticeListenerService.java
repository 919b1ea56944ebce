/*
 * Receives posted and removed status-bar notifications. It skips this app's own notifications,
 * except scheduler-channel or id-range ones, and skips ongoing or non-clearable ones; the rest go
 * to NotificationProcessor. When the processor marks one for filtering, it is cancelled at once if
 * NotifyManager is ready; otherwise its key is queued for cancelPendingNotifications. It also
 * tracks the key of a zen-mode notice, matched by key tag or by title and text, so
 * hasZenModePolicy can tell whether one is showing.
 */
package com.brisarex.magicnotice.notice;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.brisarex.magicnotice.R;

import app.text.LogUtils;
import app.text.ResourceStrings;

import app.notify.NotifyManager;

import app.notice.filter.NotificationProcessor;
import app.monitor.NoticeMonitor;

import java.util.ArrayList;
import java.util.List;

public class MainNoticeListenerService extends NotificationListenerService {

  /**
   * Keys filtered before NotifyManager was ready; emptied only by cancelPendingNotifications.
   */
  private List<String> pendingKeys = new ArrayList<>();
  /**
   * Empty means no zen-mode notice is known. It is set by the connect scan or by a posted ongoing
   * notice, and cleared when that key is removed.
   */
  private String zenModeKey = "";

  private boolean isZenModeNotification(StatusBarNotification sbn) {
    // A key match returns before the extras are read.
    if (sbn.getKey().contains("zenmode_notification_tag")) return true;

    // Any exception while reading extras or the string counts as not zen mode.
    try {
      final Bundle extras = sbn.getNotification().extras;
      final CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
      final CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
      final String zen = ResourceStrings.getString(R.string.zen_mode_is_on);
      if (title != null && title.toString().contains(zen)) {
        return true;
      }

      if (text != null && text.toString().contains(zen)) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  public void cancelPendingNotifications() {
    for (int i = 0; i < pendingKeys.size(); i++) {
      cancelNotification(pendingKeys.get(i));
    }
    // Cleared after the loop, so each queued key is cancelled once.
    pendingKeys.clear();
  }

  public boolean hasZenModePolicy() {
    return !TextUtils.isEmpty(zenModeKey);
  }

  @Override
  public void onListenerConnected() {
    super.onListenerConnected();
    NotifyManager.getInstance().setListenerService(this);
    NotificationProcessor.getInstance().reset();
    NoticeMonitor.getInstance().attach(this);


    LogUtils.logInfo("onListenerConnected " + Thread.currentThread());

    // Only the first matching active notification is recorded.
    final StatusBarNotification[] sbns = getActiveNotifications();
    if (sbns != null) {
      for (StatusBarNotification sbn : sbns) {
        if (isZenModeNotification(sbn)) {
          zenModeKey = sbn.getKey();
          break;
        }
      }
    }

    LogUtils.logInfo("onCreate zenModePolicy " + (TextUtils.isEmpty(zenModeKey) ? "Off" : "On"));
  }

  @Override
  public void onListenerDisconnected() {
    super.onListenerDisconnected();
    LogUtils.logInfo("onListenerDisconnected " + Thread.currentThread());
  }

  @Override
  public void onNotificationPosted(StatusBarNotification sbn) {
    super.onNotificationPosted(sbn);

    LogUtils.logInfo("onNotificationPosted " + sbn.getKey());

    if (sbn.getPackageName().equals(getPackageName())) {

      final int sbnId = sbn.getId();
      // Channels exist from API 26; below that, channelId is empty and the id range decides.
      final String channelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? sbn.getNotification().getChannelId() : "";

      LogUtils.logInfo("Ignore MagicNotice " + sbn.getGroupKey() + " >> " + sbn.getKey() + ">C>" + channelId + ">>" + sbnId);

      // 自身通知仅处理调度通道或 ID 在 10000～20000 之间的
      boolean handleOwn = false;
      // For example, id 15000 with no channel is handled, id 20000 is not, and any other non-empty
      // channel is skipped whatever its id.
      if (!TextUtils.isEmpty(channelId) && "CicadaScheduler_Channel".equals(channelId)) {
        handleOwn = true;
      } else if (TextUtils.isEmpty(channelId) && sbnId > 10000 && sbnId < 20000) {
        handleOwn = true;
      }

      if (!handleOwn) return;
    }

    // Ongoing or non-clearable notices never reach the processor; here a posted notice can only
    // update the zen-mode key.
    if (!sbn.isClearable() || sbn.isOngoing()) {

      String pkgName = sbn.getPackageName();
      if (isZenModeNotification(sbn)) {
        zenModeKey = sbn.getKey();
        LogUtils.logInfo("onNotificationRemoved zenModePolicy On");
      }

      LogUtils.logInfo("onNotificationPosted ongoingNotification" + sbn.getKey() + " pkgName:" + pkgName);
      return;
    }

    boolean needFilter = NotificationProcessor.getInstance().process(this, sbn);

    if (needFilter) {

      // If the manager isn't ready, the key is kept so cancelPendingNotifications can cancel it
      // later.
      if (NotifyManager.getInstance().isReady()) {
        cancelNotification(sbn.getKey());
      } else {
        pendingKeys.add(sbn.getKey());
      }
    }

    LogUtils.logInfo("onNotificationPosted needFilter:" + needFilter);
  }

  @Override
  public void onNotificationRemoved(StatusBarNotification sbn) {
    super.onNotificationRemoved(sbn);

    if (sbn != null) {
      final String key = sbn.getKey();
      // Removing the zen notice turns the policy off and returns before the general log line.
      if (!TextUtils.isEmpty(zenModeKey) && zenModeKey.equals(key)) {
        zenModeKey = "";
        LogUtils.logInfo("onNotificationRemoved zenModePolicy Off");
        return;
      }

      LogUtils.logInfo("onNotificationRemoved " + key);
    }
  }
}
