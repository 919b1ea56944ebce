package app.behavior;

import app.init.AppStarter;
import app.text.LogUtils;
import app.text.ResourceStrings;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.BehaviorModel;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;

import java.util.List;

/**
 * Runs a rule's behaviours for one notification, in list order.
 */
public class BehaviorExecutor {
    /**
     * The id of the sample notification that previews run with. Behaviours show it without
     * acting on it (no copy, launcher icon).
     */
    public static final int PREVIEW_ID = -8888;

    /**
     * A behaviour that throws is logged and the next one still runs.
     */
    public static void execute(NotificationData data, List<BehaviorModel> behaviors) {
        if (behaviors == null) return;
        for (BehaviorModel behavior : behaviors) {
            try {
                behavior.exec(data);
            } catch (Exception e) {
                LogUtils.printException(e);
            }
        }
    }

    /**
     * Previews a rule: runs its behaviours with the sample notification.
     */
    public static void execute(ConfigRuleModel rule) {
        NotificationData data = getExecutor();
        data.setRuleId(rule.getId());
        data.setRuleName(rule.getRuleName());
        execute(data, rule.getBehaviorList());
    }

    /**
     * A sample notification from this app, used by previews.
     */
    public static NotificationData getExecutor() {
        NotificationData data = new NotificationData();
        data.setId(PREVIEW_ID);
        data.setKey(String.valueOf(PREVIEW_ID));
        data.setPackageName(AppStarter.instance().getApplication().getPackageName());
        data.setAppName(ResourceStrings.getString(R.string.app_name));
        data.setTitle(ResourceStrings.getString(R.string.app_name));
        data.setContent(ResourceStrings.getString(R.string.barrage_tip_content_preview));
        data.setPostTime(System.currentTimeMillis());
        return data;
    }
}
