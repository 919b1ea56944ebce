/*
 * Caches rules, split into open and closed lists, plus tabs, all filled from repository callbacks,
 * and applies the open rules to incoming notifications. handleNotification finds the first
 * matching open rule and saves the notification with it. The save callback then records the
 * content intent, runs the rule's behaviours and posts an event. The returned clear decision comes
 * from the rule alone. Until loadRules delivers results the open list is empty, so no rule matches
 * and nothing is cleared.
 */
package app.notice.filter;

import android.app.PendingIntent;
import android.content.Context;

import app.behavior.BehaviorExecutor;
import app.monitor.NoticeMonitor;
import app.repository.ConfigRuleRepository;
import app.repository.NotificationRepository;
import app.repository.TabRepository;
import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.ResultCallback;

import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.model.ConditionsModel;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.TabInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RuleRegistry {

    /**
     * Only open rules take part in matching; closed ones are kept for lookup by id.
     */
    private List<ConfigRuleModel> closedRules;
    private List<ConfigRuleModel> openRules;
    private List<TabInfo> tabs;

    public RuleRegistry() {
        closedRules = new LinkedList<>();
        openRules = new LinkedList<>();
        tabs = new ArrayList<>();
        loadRules();
        loadTabs();
    }

    private ConfigRuleModel findMatchingRule(NotificationInfo notificationInfo) {
        ConfigRuleModel rule = null;
        if (openRules.size() > 0) {
            // Rules are tried in list order and the first match wins, so earlier rules shadow
            // later ones.
            for (ConfigRuleModel model : openRules) {
                if (model.isPolicy() && NoticeMonitor.getInstance().isPaused()) {
                    // 当前规则为跳过模式，且在暂停时；跳过此规则
                    continue;
                }
                List<ConditionsModel> conditionsModels = model.getConditionList();
                // A rule without conditions matches every notification that reaches it.
                if (conditionsModels == null || conditionsModels.size() <= 0) {
                    rule = model;
                    break;
                }
                // All conditions must pass; the first failing one rejects the rule.
                boolean isPassAllCondition = true;
                for (int i = 0; i < conditionsModels.size(); i++) {
                    if (!conditionsModels.get(i).isFilter(notificationInfo)) {
                        isPassAllCondition = false;
                        break;
                    }
                }
                if (isPassAllCondition) {
                    rule = model;
                    break;
                }
            }
        }
        return rule;
    }

    private boolean shouldClear(ConfigRuleModel rule) {
        // The original is cleared only when a rule matched and that rule is not set to retain it.
        return rule != null && !rule.isRetain();
    }

    public ConfigRuleModel findRuleById(int id) {
        // Open rules are searched before closed ones; the first rule with the id is returned, or
        // null if none has it.
        for (ConfigRuleModel model : openRules) {
            if (id == model.getId()) {
                return model;
            }
        }
        for (ConfigRuleModel model : closedRules) {
            if (id == model.getId()) {
                return model;
            }
        }
        return null;
    }

    /**
     * @param context
     * @param notificationInfo
     * @return 是否要清除原通知
     */
    public Boolean handleNotification(Context context, final NotificationInfo notificationInfo) {
        final String packageName = notificationInfo.getPackageName();
        final ConfigRuleModel matchedRule = findMatchingRule(notificationInfo);
        final String key = notificationInfo.getKey();
        final PendingIntent pendingIntent = notificationInfo.getPendingIntent();
        // The returned clear decision is computed from the matched rule alone, whatever the save's
        // outcome.
        NotificationRepository.saveNotification(notificationInfo, matchedRule,
                new ResultCallback<NotificationData>() {
                    @Override
                    public void onSuccess(NotificationData notificationData) {
                        // Only notifications with a content intent are recorded with the monitor,
                        // together with any unread conversation.
                        if (pendingIntent != null) {
                            NoticeMonitor.getInstance().recordNotification(packageName,
                                    key, pendingIntent, notificationInfo.getUnreadConversation());
                        }
                        if (matchedRule != null) {
                            BehaviorExecutor.execute(notificationData, matchedRule.getBehaviorList());
                        }

                        // A null saved record posts no event.
                        if (notificationData != null) {
                            EventBusUtils.postEvent(new EventMessage<>(1001, Integer.valueOf(1)));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        CallbackDefaults.printError(this, throwable);
                    }
                });
        return shouldClear(matchedRule);
    }

    public void loadRules() {
        ConfigRuleRepository.getRules(new ResultCallback<List<ConfigRuleModel>>() {
            @Override
            public void onSuccess(List<ConfigRuleModel> rules) {
                // Both lists are emptied and refilled on success; on error they keep their
                // previous contents.
                closedRules.clear();
                openRules.clear();
                for (int i = 0; i < rules.size(); i++) {
                    ConfigRuleModel ruleModel = rules.get(i);
                    if (ruleModel.isOpen()) {
                        openRules.add(ruleModel);
                    } else {
                        closedRules.add(ruleModel);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                CallbackDefaults.printError(this, throwable);
            }
        });
    }

    public void loadTabs() {
        TabRepository.getTabs(new ResultCallback<List<TabInfo>>() {
            @Override
            public void onSuccess(List<TabInfo> tabInfos) {
                // The tab list is replaced wholesale on success and left unchanged on error.
                tabs.clear();
                tabs.addAll(tabInfos);
            }

            @Override
            public void onError(Throwable throwable) {
                CallbackDefaults.printError(this, throwable);
            }
        });
    }
}
