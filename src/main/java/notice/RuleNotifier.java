/*
 * Collects the notices for one rule, newest first, and reposts a single inbox-style notification
 * for that rule each time an item is added. All rules share one notification channel, which is
 * created before each post on Android O and later. Because the rule id serves as both the
 * notification id and the broadcast request code, a new post replaces the earlier one for the same
 * rule. Tapping the notification sends a broadcast that carries the rule id and the total item
 * count.
 */
package notice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.init.AppStarter;
import app.text.ResourceStrings;

import com.brisarex.magicnotice.R;

import java.util.ArrayList;
import java.util.List;

public class RuleNotifier {
    /**
     * The newest item sits at index 0, and nothing in this class removes items.
     */
    private List<NoticeItem> items = new ArrayList<>();
    private NotificationManager notificationManager;
    private String channelId;
    private String channelName;
    private String ruleName;
    private int ruleId;

    public RuleNotifier(int ruleId, String ruleName) {
        this.channelId = "CicadaNotice_Channel";
        this.channelName = ResourceStrings.getString(R.string.notice_box_channel_name);
        this.ruleId = ruleId;
        this.ruleName = ruleName;
        new StringBuilder().append("CicadaNotice_Channel_").append(ruleName);
    }

    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps that channel, so calling this
            // before every post is harmless.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            getNotificationManager().createNotificationChannel(channel);
        }
    }

    private void postNotification() {
        if (items.size() == 0) {
            return;
        }
        createChannel();
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        // Only the five newest items become lines. With 8 items, for example, items 0 to 4 are
        // shown and one extra line reports the 3 that remain.
        for (int i = 0; i < items.size() && i < 5; i++) {
            NoticeItem item = items.get(i);
            inboxStyle.addLine(item.getTitle() + ": " + item.getContent());
        }
        if (items.size() > 5) {
            String remain = String.format(ResourceStrings.getString(R.string.notification_over_num), items.size() - 5);
            inboxStyle.addLine(remain);
        }
        // The collapsed text shows the newest item, because addItem inserts at the front.
        String lastTitle = items.get(0).getTitle() + ": " + items.get(0).getContent();

        Intent intent = new Intent("cicada_notice_click_action");
        intent.putExtra("ruleId", ruleId);
        // The unread count is the full item count, not just the lines shown.
        intent.putExtra("unReadNum", items.size());

        // One request code per rule, so each rule's notice keeps its own extras.
        PendingIntent broadcast = PendingIntent.getBroadcast(AppStarter.instance().getApplication(), ruleId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(AppStarter.instance().getApplication(), channelId)
                .setContentIntent(broadcast)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(ruleName + "【" + items.size() + " " + "News】")
                .setContentText(lastTitle)
                .setStyle(inboxStyle)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build();
        // Reusing the rule id here replaces this rule's earlier notification instead of stacking a
        // new one.
        getNotificationManager().notify(ruleId, notification);
    }

    /**
     * Each add triggers a full rebuild and repost, so the new item appears at once.
     */
    public void addItem(NoticeItem item) {
        items.add(0, item);
        postNotification();
    }

    /**
     * Looks up the system service once on first use, through the application object, and caches
     * it.
     */
    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) AppStarter.instance().getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Plain holder for one notice's display title and content.
     */
    public static class NoticeItem {
        private String title;
        private String content;

        public NoticeItem(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
