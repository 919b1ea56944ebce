package com.brisarex.magicnotice.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationClickReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if ("push_notification".equals(intent.getAction())) ;
  }
}
