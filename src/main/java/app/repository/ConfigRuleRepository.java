/*
 * Static entry points for reading and writing notification rules. Each method wraps a DAO call on
 * the AppDatabase singleton in a Callable, hands it to RxUtils.subscribe, and delivers the outcome
 * through the caller's ResultCallback. Stored ConfigRuleData rows are turned into ConfigRuleModel
 * objects for callers. The methods that return rule lists then pass them through applySavedOrder,
 * which reorders them by an id sequence kept in MMKV under "skey_sort_ids". The class holds no
 * state of its own; the database and the MMKV helper are the only shared resources.
 */
package app.repository;

import android.text.TextUtils;

import app.text.MmkvHelper;
import app.text.ResourceStrings;
import app.text.ResultCallback;
import app.text.RxUtils;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.AppDatabase;
import com.brisarex.magicnotice.db.model.ConfigRuleData;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class ConfigRuleRepository {
    /**
     * Reports how many rows countByRuleId links to ruleId, passing the DAO's Integer through
     * unchanged.
     */
    public static void getFilterCount(int ruleId,final ResultCallback<Integer> callback){
        RxUtils.subscribe(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return AppDatabase.getInstance().getNotificationDao().countByRuleId(ruleId);
            }
        },callback);
    }

    /**
     * The true result is produced only after deleteById has returned without throwing.
     */
    public static void deleteRule(int ruleId,ResultCallback<Boolean> callback){
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                AppDatabase.getInstance().getNotificationDao().deleteById(ruleId);
                return true;
            }
        },callback);
    }
    /**
     * Loads the rule row by id and wraps it in a ConfigRuleModel; unlike the list methods, no
     * filter count is set and no saved order is applied.
     */
    public static void getRule(int ruleId,ResultCallback<ConfigRuleModel> callback){
        RxUtils.subscribe(new Callable<ConfigRuleModel>() {
            @Override
            public ConfigRuleModel call() throws Exception {
                ConfigRuleData data = AppDatabase.getInstance().getNotificationDao().getById(ruleId);
                return new ConfigRuleModel(data);
            }
        },callback);
    }

    /**
     * Builds the full rule list with open rules before closed ones. Each rule carries its filter
     * count from countByRuleId. Finally applySavedOrder moves the rules whose ids were saved to
     * the front.
     */
    public static void getRulesWithOpenFirst(ResultCallback<List<ConfigRuleModel>> callback){
        RxUtils.subscribe(new Callable<List<ConfigRuleModel>>() {
            @Override
            public List<ConfigRuleModel> call() throws Exception {
                List<ConfigRuleData> data = AppDatabase.getInstance().getNotificationDao().getAll();
                List<ConfigRuleModel> dataList = new ArrayList<>();
                if (data != null) {
                    //优先加开关打开的
                    for (int i = 0; i < data.size(); i++) {
                        ConfigRuleData item = data.get(i);
                        if (item.isOpen()) {
                            ConfigRuleModel rule = new ConfigRuleModel(item);
                            rule.setFilterCount(AppDatabase.getInstance().getNotificationDao().countByRuleId(item.getId()));
                            dataList.add(rule);
                            // Removing the open item shifts the next element into index i, so i--
                            // makes the loop look at that slot again. For [openA, openB, closedC],
                            // A is taken at 0, B slides to 0 and is taken too, and only C remains.
                            data.remove(i);
                            i--;
                        }
                    }

                    //然后加开关关闭的
                    for (int i = 0; i < data.size(); i++) {
                        ConfigRuleData item = data.get(i);
                        // After the first loop only closed rules are left in data, so this check
                        // passes for every remaining item.
                        if (!item.isOpen()) {
                            ConfigRuleModel rule = new ConfigRuleModel(item);
                            rule.setFilterCount(AppDatabase.getInstance().getNotificationDao().countByRuleId(item.getId()));
                            dataList.add(rule);
                        }
                    }
                    // Runs after both loops, so a saved order overrides the open-first grouping
                    // for every rule it names.
                    applySavedOrder(dataList);
                }
                return dataList;
            }
        },callback);
    }

    /**
     * Same conversion as getRulesWithOpenFirst, but it keeps the DAO order before the saved order
     * is applied and sets no filter counts.
     */
    public static void getRules(ResultCallback<List<ConfigRuleModel>> callback){
        RxUtils.subscribe(new Callable<List<ConfigRuleModel>>() {
            @Override
            public List<ConfigRuleModel> call() throws Exception {
                List<ConfigRuleData> data = AppDatabase.getInstance().getNotificationDao().getAll();
                List<ConfigRuleModel> dataList = new ArrayList<>();
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        ConfigRuleData item = data.get(i);
                        ConfigRuleModel model = new ConfigRuleModel(item);
                        dataList.add(model);
                    }
                    applySavedOrder(dataList);
                }
                return dataList;
            }
        },callback);

    }

    public static void searchRules(String name,ResultCallback<List<ConfigRuleModel>> callback) {
        RxUtils.subscribe(new Callable<List<ConfigRuleModel>>() {
            @Override
            public List<ConfigRuleModel> call() throws Exception {
                // A null or empty name gives the pattern "%%"; otherwise the name is wrapped in %
                // on both sides, so "work" becomes "%work%".
                String key = "%%";
                if (!TextUtils.isEmpty(name)) {
                    key = "%" + name + "%";
                }
                List<ConfigRuleData> data = AppDatabase.getInstance().getNotificationDao().findByName(key);
                List<ConfigRuleModel> dataList = new ArrayList<>();
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        ConfigRuleData item = data.get(i);
                        ConfigRuleModel model = new ConfigRuleModel(item);
                        dataList.add(model);
                    }
                    applySavedOrder(dataList);
                }
                return dataList;
            }
        },callback);
    }

    /**
     * Loads the rules for the given ids. When the id list contains 0, it appends an entry with id
     * 0 named from R.string.text_other; that entry is built here rather than loaded from the
     * database.
     */
    public static void getRuleDataByIds(List<Integer> ids,ResultCallback<List<ConfigRuleData>> callback) {
        RxUtils.subscribe(new Callable<List<ConfigRuleData>>() {
            @Override
            public List<ConfigRuleData> call() throws Exception {
                List<ConfigRuleData> data = AppDatabase.getInstance().getNotificationDao().getByIds(ids);
                if (ids.contains(0)) {
                    ConfigRuleData other = new ConfigRuleData();
                    other.setName(ResourceStrings.getString(R.string.text_other));
                    other.setId(0);
                    data.add(other);
                }
                return data;
            }
        },callback);
    }

    /**
     * Reorders list in place. Each id in the saved ";"-separated string is looked up, and the
     * first matching rule is swapped into the next front slot. For list ids [5,7,9] and saved
     * "9;5": 9 is found at index 2 and swapped with 0, giving [9,7,5]; then 5 is found at index 2
     * and swapped with 1, giving [9,5,7]. Rules that are not named end up after the named ones,
     * and the swaps may change their relative order.
     */
    public static void applySavedOrder(List<ConfigRuleModel> list) {
        String ids = MmkvHelper.getInstance().getString2("skey_sort_ids", "");
        //优先根据ids保存的顺序排列
        if (!TextUtils.isEmpty(ids)) {
            String[] arr = ids.split(";");
            int index = 0;
            for (int i = 0; i < arr.length; i++) {
                // An entry that does not parse as an int is logged and skipped. An id with no
                // matching rule also leaves index where it is, so the next match takes the same
                // slot.
                try {
                    int ruleId = Integer.parseInt(arr[i]);
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getId() == ruleId) {
                            Collections.swap(list, index, j);
                            index++;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * An id above 0 means the rule already has a row, so it is updated; 0 or a negative id inserts
     * a new row. The returned id is not copied back into the model here.
     */
    public static void saveRule(ConfigRuleModel rule, ResultCallback <Boolean> callback){
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                ConfigRuleData data = new ConfigRuleData(rule);
                if (data.getId() > 0) {
                    AppDatabase.getInstance().getNotificationDao().update(data);
                } else {
                    AppDatabase.getInstance().getNotificationDao().insert(data);
                }
                return true;
            }
        },callback);
    }

    /**
     * Saves every rule in array order inside one callable. For each inserted rule, the row id
     * returned by insert is written back into the model, so callers holding the array see the
     * assigned ids.
     */
    public static void saveRules(ConfigRuleModel [] rules,ResultCallback<Boolean> callback){
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                for (int i = 0; i < rules.length; i++) {
                    ConfigRuleModel rule = rules[i];
                    ConfigRuleData data = new ConfigRuleData(rule);
                    if (data.getId() > 0) {
                        AppDatabase.getInstance().getNotificationDao().update(data);
                    } else {
                        int id = (int) AppDatabase.getInstance().getNotificationDao().insert(data);
                        rule.setId(id);
                    }
                }
                return true;
            }
        },callback);
    }
}
