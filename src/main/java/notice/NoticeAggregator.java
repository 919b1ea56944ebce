/*
 * Process-wide registry that maps rule ids to RuleNotifier objects. Each incoming notification
 * goes to the notifier for its rule, which is created the first time that rule is seen and then
 * reposts the rule's grouped notification. Removing a rule discards its notifier and every item it
 * had collected.
 */
package notice;

import android.util.ArrayMap;

import com.brisarex.magicnotice.db.model.NotificationData;

public class NoticeAggregator {
    private ArrayMap<Integer, RuleNotifier> rules = new ArrayMap<>();

    public static NoticeAggregator getInstance() {
        return NoticeAggregator.SingletonHolder.INSTANCE;
    }

    public void removeRule(int ruleId) {
        rules.remove(ruleId);
    }

    public void addNotification(NotificationData notificationData) {
        int ruleId = notificationData.getRuleId();
        RuleNotifier ruleNotifier = rules.get(ruleId);
        if (ruleNotifier == null) {
            ruleNotifier = new RuleNotifier(notificationData.getRuleId(), notificationData.getRuleName());
            rules.put(ruleId, ruleNotifier);
        }
        // The line title is the app name in corner brackets followed by the original title, as in
        // "【Mail】Hello".
        ruleNotifier.addItem(new RuleNotifier.NoticeItem("【" + notificationData.getAppName() + "】" + notificationData.getTitle(), notificationData.getContent()));
    }

    /**
     * The holder class delays building the instance until getInstance first runs, and class
     * initialization makes that lazy setup thread-safe.
     */
    private static final class SingletonHolder {
        private final static NoticeAggregator INSTANCE = new NoticeAggregator();
    }
}
