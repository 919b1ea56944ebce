package com.brisarex.magicnotice.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brisarex.magicnotice.ui.activity.NotReadListActivity;

import notice.NoticeAggregator;

public class NotificationClickReceiver extends BroadcastReceiver {
  /**
   * Sent by a rule's grouped notification (notice.RuleNotifier) when it is tapped.
   */
  public static final String ACTION_RULE_NOTICE_CLICK = "cicada_notice_click_action";

  @Override
  public void onReceive(Context context, Intent intent) {
    if ("push_notification".equals(intent.getAction())) ;
    // A tapped group notice starts a new group and opens the rule's unread list.
    if (ACTION_RULE_NOTICE_CLICK.equals(intent.getAction())) {
      int ruleId = intent.getIntExtra("ruleId", 0);
      NoticeAggregator.getInstance().removeRule(ruleId);
      NotReadListActivity.openNotReadWindow(context, ruleId, intent.getIntExtra("unReadNum", 0), false);
    }
  }
}
