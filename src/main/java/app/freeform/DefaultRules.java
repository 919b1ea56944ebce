/*
 * Builds the preset notification rules, tabs and a sample reminder saved on first run. A separate
 * path saves only the SMS rule and moves it to the front of the stored rule order.
 * initDefaultRules() picks a rule set by language and saves it through ConfigRuleRepository; only
 * on success does it record the copy and SMS rule ids, then add tabs that point to those ids and a
 * reminder. Both entry points write the persisted BKEY_CONFIG_SCHEDULER flag, and
 * initSmsSortRule() does nothing once that flag is set, so it only takes effect if it runs before
 * either has written it.
 */
package app.freeform;

import android.provider.Telephony;
import android.text.TextUtils;

import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.BehaviorModel;
import com.brisarex.magicnotice.ui.model.ConditionsModel;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.KeywordInfo;
import com.brisarex.magicnotice.ui.model.RemindInfo;
import com.brisarex.magicnotice.ui.model.RemindTimeInfo;
import com.brisarex.magicnotice.ui.model.TabInfo;
import com.brisarex.magicnotice.ui.model.behavior.BarrageBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.BroadcastBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.CopyBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.ShockBehaviorModel;
import com.brisarex.magicnotice.ui.model.conditions.AppConditionsModel;
import com.brisarex.magicnotice.ui.model.conditions.DirectionConditionsModel;
import com.brisarex.magicnotice.ui.model.conditions.TxtConditionsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.init.AppStarter;
import app.notice.filter.NotificationProcessor;
import app.remind.ReminderScheduler;
import app.repository.ConfigRuleRepository;
import app.repository.RemindRepository;
import app.repository.TabRepository;
import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.GsonUtils;
import app.text.MmkvHelper;
import app.text.ResourceStrings;
import app.text.ResultCallback;

public class DefaultRules {

    /**
     * Per-process guard: initDefaultRules runs at most once per process however often it is
     * called. Unlike the MMKV flag, it is not persisted.
     */
    private static boolean initialized = false;
    /**
     * Read by isChinese() to choose which rule set initDefaultRules() saves.
     */
    private static String language = "zh";
    /**
     * Set from the saved models in the Chinese-branch success callback. While it is 0,
     * addDefaultTabs leaves out the matching tab.
     */
    private static int copyRuleId = 0;
    private static int smsRuleId = 0;

    /**
     * 复制识别
     */
    private static ConfigRuleModel createCopyRule() {
        ConfigRuleModel model = new ConfigRuleModel();
        model.setRuleName(ResourceStrings.getString(R.string.text_copy_recognize));
        model.setRetain(true);
        model.setTagColor("#0081FF");

        String defaultPackage = Telephony.Sms.getDefaultSmsPackage(AppStarter.instance().getApplication());
        //条件 - 短信
        AppConditionsModel conditions = new AppConditionsModel();
        // The app condition lists only the device's default SMS app. The text conditions come from
        // a string-array resource, the same array addDefaultTabs turns into copy-tab keywords.
        conditions.setPackageNameList(Arrays.asList(defaultPackage));

        TxtConditionsModel txtConditions = new TxtConditionsModel();
        String[] matches = ResourceStrings.getStringArray(R.array.rule_co_txt_match);
        txtConditions.setTxtList(Arrays.asList(matches));

        model.setConditions(Arrays.asList(conditions, txtConditions));

        //行为
        CopyBehaviorModel copyBehavior = new CopyBehaviorModel();
        copyBehavior.setName(ResourceStrings.getString(R.string.text_voice_transcoding));
        // The pattern matches each run of one or more digits, e.g. 482913 in "code 482913".
        copyBehavior.setRegular("([0-9]+)");
        model.setBehaviorModel(Arrays.asList(copyBehavior));
        return model;
    }

    /**
     * 广播识别
     */
    private static ConfigRuleModel createBroadcastRule() {
        ConfigRuleModel model = new ConfigRuleModel();
        // Saved disabled and with no conditions; the behavior is the broadcast model's own
        // default.
        model.setOpen(false);
        model.setRuleName(ResourceStrings.getString(R.string.text_broadcast_identification));
        model.setRetain(true);

        //条件
        model.setConditions(new ArrayList<>());

        //行为
        BehaviorModel behaviorModel = BroadcastBehaviorModel.getDefault();
        model.setBehaviorModel(Arrays.asList(behaviorModel));
        return model;
    }

    /**
     * 短信识别
     */
    private static ConfigRuleModel createSmsRule() {
        //短信识别
        ConfigRuleModel model = new ConfigRuleModel();
        model.setRuleName(ResourceStrings.getString(R.string.text_short_message_identification));
        model.setRetain(true);
        model.setTagColor("#0081FF");

        //条件
        AppConditionsModel appC = new AppConditionsModel();
        String defaultPackage = Telephony.Sms.getDefaultSmsPackage(AppStarter.instance().getApplication());
        appC.setPackageNameList(Arrays.asList(defaultPackage));

        TxtConditionsModel txtC = new TxtConditionsModel();
        // A single text match from one string resource, unlike the copy rule's array.
        String match = ResourceStrings.getString(R.string.rule_sms_txt_match);
        txtC.setTxtList(Arrays.asList(match));

        model.setConditionList(Arrays.asList(appC, txtC));
        return model;
    }

    /**
     * 弹幕识别
     */
    private static ConfigRuleModel createBarrageRule(boolean setCondition) {
        //弹幕识别
        ConfigRuleModel model = new ConfigRuleModel();
        model.setRuleName(ResourceStrings.getString(R.string.text_barrage_identification));
        model.setRetain(false);
        model.setTagColor("#8DC63F");

        //条件
        if (setCondition) {
            ConditionsModel direc = new DirectionConditionsModel();
            ((DirectionConditionsModel) direc).setFilterType(false);

            AppConditionsModel appC = new AppConditionsModel();
            // Limited to two fixed package names, alongside a direction condition whose filter
            // type is false.
            appC.setPackageNameList(Arrays.asList("com.tencent.mm", "com.tencent.mobileqq"));
            model.setConditions(Arrays.asList(direc, appC));
        }

        BarrageBehaviorModel behavior = BarrageBehaviorModel.getDefault();
        behavior.setBgColorHex("#2E333B");
        behavior.setTxtColorHex("#39B54A");
        behavior.setClickType(0);
        // Double-click action 2 is chosen only when FreeformUtils reports support on this device;
        // otherwise it is 1.
        if (FreeformUtils.getSupportInfo(AppStarter.instance().getApplication()).isSupported()) {
            behavior.setDoubleClickType(2);
        } else {
            behavior.setDoubleClickType(1);
        }
        model.setBehaviorModel(Arrays.asList(behavior));
        return model;
    }

    /**
     * 默认弹幕
     */
    private static ConfigRuleModel createBarrageDefaultRule() {
        //默认弹幕
        ConfigRuleModel model = new ConfigRuleModel();
        model.setRuleName(ResourceStrings.getString(R.string.setting_barrageDefaultName));
        model.setRetain(false);

        //条件
        model.setConditions(new ArrayList<>());

        BarrageBehaviorModel behavior = BarrageBehaviorModel.getDefault();

        model.setBehaviorModel(Arrays.asList(behavior));
        return model;
    }

    /**
     * 震动提醒
     */
    private static ConfigRuleModel createShockRule() {
        ConfigRuleModel model = new ConfigRuleModel();
        model.setRuleName(ResourceStrings.getString(R.string.text_shock_reminders));
        model.setRetain(true);
        model.setTagColor("#2E333B");

        //条件
        AppConditionsModel conditions = new AppConditionsModel();
        // Filter type true, with this app's own package name as the only entry.
        conditions.setFilterType(true);
        conditions.setPackageNameList(Arrays.asList(AppStarter.instance().getApplication().getPackageName()));

        model.setConditions(Arrays.asList(conditions));

        //行为
        ShockBehaviorModel shockBehavior = new ShockBehaviorModel();
        shockBehavior.setName(ResourceStrings.getString(R.string.behavior_shock_name));
        // Semicolon-separated millisecond values for the vibration, stored as given.
        shockBehavior.setTimePattern("1000;200");
        model.setBehaviorModel(Arrays.asList(shockBehavior));
        return model;
    }

    /**
     * 添加提醒
     */
    private static void addDefaultReminder() {
        RemindInfo remindInfo = new RemindInfo();
        remindInfo.setTitle(ResourceStrings.getString(R.string.tab_testReminderName));
        remindInfo.setContent(ResourceStrings.getString(R.string.tab_testReminderContent));
        remindInfo.setRemindType(0);

        RemindTimeInfo remindTimeInfo = new RemindTimeInfo();
        Calendar calendar = Calendar.getInstance();
        // Field 12 is Calendar.MINUTE, so the reminder falls three minutes from now. At 09:58 the
        // start time is 10:01, and the date list holds that moment's date, which moves to the next
        // day when called just before midnight.
        calendar.add(12, 3);

        remindTimeInfo.setStartTime(TimeUtils.formatHourMinute(calendar.getTimeInMillis()));
        // Repeat type 0, a handler count of 1 and a one-date list. The same time info is kept both
        // as an object and as JSON in timeJson.
        remindTimeInfo.setRepeatType(0);
        remindTimeInfo.setHandlerCount(1);
        remindTimeInfo.setRepeatData(GsonUtils.toJson(Arrays.asList(TimeUtils.formatDate(calendar.getTimeInMillis()))));

        remindInfo.setRemindTimeInfo(remindTimeInfo);
        remindInfo.setTimeJson(GsonUtils.toJson(remindTimeInfo));
        remindInfo.setNotifyNumber(0);

        RemindRepository.saveRemind(remindInfo, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The reminder is scheduled only after it has been saved, and event 7003 is posted
                // afterwards; on error neither happens.
                ReminderScheduler.getInstance().schedule(remindInfo);
                EventBusUtils.postEvent(new EventMessage<>(7003));
            }

            @Override
            public void onError(Throwable throwable) {
                CallbackDefaults.printError(this, throwable);
            }
        });
    }

    /**
     * 添加默认选项卡
     */
    public static void addDefaultTabs() {
        List<TabInfo> tabInfoList = new ArrayList<>();

        // The all-records tab is always added, even when neither rule id is known.
        TabInfo tab = new TabInfo();
        tab.setTabName(ResourceStrings.getString(R.string.tab_allRecord));
        tab.setRelationDateOffset(-1);
        tab.setOpenFlag(1);
        tabInfoList.add(tab);
        // Added only once the SMS rule id has been recorded. Relation ids are written as the id
        // followed by a comma, e.g. "12,".
        if (smsRuleId > 0) {
            TabInfo tabSms = new TabInfo();
            tabSms.setTabName(ResourceStrings.getString(R.string.tab_quickAccessSmsName));
            tabSms.setRelationIds(smsRuleId + ",");
            KeywordInfo keywordInfo = new KeywordInfo(ResourceStrings.getString(R.string.tab_quickAccessSmsKeyword), "#0081FF");
            tabSms.setKeywordInfoList(Arrays.asList(keywordInfo));

            tabSms.setOpenFlag(1);
            tabInfoList.add(tabSms);
        }
        if (copyRuleId > 0) {
            TabInfo copyTab = new TabInfo();
            copyTab.setTabName(ResourceStrings.getString(R.string.tab_clipContentName));
            copyTab.setRelationIds(copyRuleId + ",");
            List<KeywordInfo> keywordInfoList = new ArrayList<>();
            String[] keywords = ResourceStrings.getStringArray(R.array.rule_co_txt_match);
            for (String s : keywords) {
                KeywordInfo keyword = new KeywordInfo(s, "#0081FF");
                keywordInfoList.add(keyword);
            }
            // Copy-tab keywords are stored as a JSON string, whereas the SMS tab's single keyword
            // goes through setKeywordInfoList.
            copyTab.setShowKeyWord(GsonUtils.toJson(keywordInfoList));
            copyTab.setOpenFlag(1);
            tabInfoList.add(copyTab);
        }
        TabRepository.saveTabs(tabInfoList, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Once the tabs are saved, the processor's registry is told to load tabs, then
                // event 8004 is posted.
                NotificationProcessor.getInstance().getRegistry().loadTabs();
                EventBusUtils.postEvent(new EventMessage<>(8004));
            }

            @Override
            public void onError(Throwable throwable) {
                CallbackDefaults.printError(this, throwable);

            }
        });
    }

    /**
     * 保存短信规则，并把它放到排序的第一个
     */
    public static void initSmsSortRule(ResultCallback<Boolean> callback) {
        // Skips when the persisted flag is set, and both this method and initDefaultRules set it.
        // So on a device where either has already run, this returns at once and callback is never
        // called.
        if (MmkvHelper.getInstance().getBoolean2("BKEY_CONFIG_SCHEDULER", false)) {
            return;
        }
        ConfigRuleModel smsRule = createSmsRule();
        ConfigRuleRepository.saveRules(new ConfigRuleModel[]{smsRule}, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The sort cache holds ids, each ending in ";". The SMS id is removed where
                // present and put first: "5;9;" with id 12 gives "12;5;9;", and "9;5;" with id 5
                // gives "5;9;".
                String sortCache = MmkvHelper.getInstance().getString2("skey_sort_ids", "");
                String temp = "";
                if (TextUtils.isEmpty(sortCache)) {
                    temp = smsRule.getId() + ";";
                } else {
                    String read2Inset = sortCache.replace(smsRule.getId() + ";", "");
                    temp = smsRule.getId() + ";" + read2Inset;
                }
                MmkvHelper.getInstance().putString2("skey_sort_ids", temp);
                EventBusUtils.postEvent(new EventMessage<>(4001));

                // On error the caller's callback is not called; the failure is only logged.
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                CallbackDefaults.printError(this, throwable);
            }
        });
        // Written right after the save is started rather than in the callback, so a later call is
        // skipped whether or not this save succeeds.
        MmkvHelper.getInstance().putBoolean2("BKEY_CONFIG_SCHEDULER", true);
    }

    /**
     * 初始化默认规则
     */
    public static void initDefaultRules(ResultCallback<Boolean> callback) {
        if (initialized) {
            return;
        }
        // Set before any work, so a second call returns even if this save fails.
        initialized = true;

        ConfigRuleModel[] rules;

        ResultCallback<Boolean> finalCallback;

        // The Chinese set is chosen when isChinese() is true or the default locale equals
        // Locale.CHINA. It saves five rules in the order listed; the other branch saves three.
        if (isChinese() || Locale.CHINA.equals(Locale.getDefault())) {
            //中文语言
            ConfigRuleModel oneDayShowNotice = createShockRule();
            ConfigRuleModel smsRule = createSmsRule();
            ConfigRuleModel copyRule = createCopyRule();
            ConfigRuleModel barrageRule = DefaultRules.createBarrageRule(true);
            rules = new ConfigRuleModel[]{DefaultRules.createBarrageDefaultRule(), barrageRule, copyRule, smsRule, oneDayShowNotice,};
            finalCallback = new ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    // Ids are read only after the save reports success, so the tabs link to
                    // whatever ids the saved models carry at that point.
                    copyRuleId = copyRule.getId();
                    smsRuleId = smsRule.getId();
                    addDefaultTabs();
                    addDefaultReminder();
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    CallbackDefaults.printError(this, throwable);
                }
            };
        } else {
            //其它语言
            ConfigRuleModel oneDayShowNotice = createShockRule();
            rules = new ConfigRuleModel[]{oneDayShowNotice,
                    DefaultRules.createBarrageDefaultRule(),
                    createBroadcastRule()
            };
            finalCallback = new ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    // copyRuleId and smsRuleId are not set on this path, so unless they were set
                    // earlier in the process only the all-records tab is created.
                    addDefaultTabs();
                    addDefaultReminder();
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    CallbackDefaults.printError(this, throwable);
                }
            };
        }
        ConfigRuleRepository.saveRules(rules, finalCallback);
        // Written without waiting for the save, which makes any later initSmsSortRule call return
        // at once.
        MmkvHelper.getInstance().putBoolean2("BKEY_CONFIG_SCHEDULER", true);
    }

    public static boolean isChinese() {
        // Null counts as Chinese; otherwise the match ignores case, so "ZH" also counts.
        if (language == null) return true;
        return language.equalsIgnoreCase("zh");
    }
}
