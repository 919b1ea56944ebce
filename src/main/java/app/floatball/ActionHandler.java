package app.floatball;

import com.blankj.utilcode.util.ScreenUtils;
import com.brisarex.magicnotice.ball.FloatBallView;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.behavior.BarrageBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.FloatBallModel;

import app.floatwindow.manager.FloatManager;
import app.init.AppStarter;

import java.util.HashMap;
import java.util.Map;

/**
 * One float ball per rule, in a FloatManager window tagged "RuleView_<rule id>", showing how many
 * of the rule's notifications arrived since it appeared.
 */
public class ActionHandler {
    private static final String PREFIX = "RuleView_";

    private final Map<String, FloatBallView> balls = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();

    private static final class SingletonHolder {
        private static final ActionHandler INSTANCE = new ActionHandler();
    }

    public static ActionHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ActionHandler() {
    }

    /**
     * Adds the notification to its rule's ball, creating and showing the ball for the first one.
     * The ball snaps to the nearer screen edge after a drag.
     */
    public void show(NotificationData data, FloatBallModel model) {
        String uuid = PREFIX + data.getRuleId();
        FloatBallView ball = balls.get(uuid);
        if (ball == null) {
            ball = new FloatBallView(AppStarter.instance().getApplication());
            ball.setRuleId(uuid);
            ball.setFloatBallModel(model);
            balls.put(uuid, ball);
            FloatManager.builder()
                    .setTag(uuid)
                    .setMode(3)
                    .setX(0)
                    .setY(ScreenUtils.getScreenHeight() / 3)
                    .setView(ball)
                    .build();
            FloatManager.get(uuid).show();
        }
        setUnreadCount(uuid, 1);
        ball.setBallInfo(getUnreadCount(uuid), data.getPackageName(), data.getLogoPath());
    }

    /**
     * Barrage tap action "message ball": the notification goes to a ball in the barrage's
     * colours.
     */
    public void performAction(NotificationData data, BarrageBehaviorModel model) {
        FloatBallModel ballModel = FloatBallModel.getDefault();
        ballModel.setTxtColorHex(model.getTxtColorHex());
        ballModel.setBgColorHex(model.getBgColorHex());
        show(data, ballModel);
    }

    public int getUnreadCount(String uuid) {
        Integer count = counts.get(uuid);
        return count == null ? 0 : count;
    }

    /**
     * Changes the ball's count by delta, never below 0.
     */
    public void setUnreadCount(String uuid, int delta) {
        int count = Math.max(0, getUnreadCount(uuid) + delta);
        counts.put(uuid, count);
        FloatBallView ball = balls.get(uuid);
        if (ball != null) {
            ball.setCount(count);
        }
    }

    /**
     * The rule's notifications are being read: the ball and its count go.
     */
    public void markAsRead(String uuid) {
        dismiss(uuid);
    }

    public void removeWindow(String uuid) {
        dismiss(uuid);
    }

    public void dismiss(String uuid) {
        FloatManager.dismiss(uuid);
        balls.remove(uuid);
        counts.remove(uuid);
    }
}
