package app.repository;

import android.text.TextUtils;

import app.text.GsonUtils;
import app.text.MmkvHelper;
import app.text.ResourceStrings;
import app.text.ResultCallback;
import app.text.RxUtils;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.AppDatabase;
import com.brisarex.magicnotice.db.model.TabData;
import com.brisarex.magicnotice.ui.model.TabInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Notification tabs. The two built-in tabs (-2 all, -1 collected) are not stored in the database:
 * their open state lives in MMKV "skey_tab_open_flag" and their keywords in
 * "skey_tab_keyword_config_<id>". The user's order of all tabs is "skey_sort_tab_ids".
 */
public class TabRepository {
    public static void getTabs(ResultCallback<List<TabInfo>> callback) {
        RxUtils.subscribe(new Callable<List<TabInfo>>() {
            @Override
            public List<TabInfo> call() throws Exception {
                List<TabInfo> tabs = new ArrayList<>();
                tabs.add(createFixedTab(-2, R.string.tab_default_name_all));
                tabs.add(createFixedTab(-1, R.string.tab_default_name_collect));
                for (TabData data : AppDatabase.getInstance().getSchedulerDao().loadAll()) {
                    tabs.add(new TabInfo(data));
                }
                // Saved ids come first in saved order; tabs not in the list keep their place after
                // them (the sort is stable).
                List<String> ids = Arrays.asList(MmkvHelper.getInstance().getString2("skey_sort_tab_ids", "").split(";"));
                Collections.sort(tabs, (a, b) -> rank(ids, a) - rank(ids, b));
                return tabs;
            }
        }, callback);
    }

    private static int rank(List<String> ids, TabInfo tab) {
        int index = ids.indexOf(String.valueOf(tab.getId()));
        return index < 0 ? ids.size() : index;
    }

    // Built-in tabs are open until the open-flag list is first written.
    private static TabInfo createFixedTab(int id, int nameRes) {
        TabInfo tab = new TabInfo();
        tab.setId(id);
        tab.setTabName(ResourceStrings.getString(nameRes));
        tab.setRelationDateOffset(-1);
        String openIds = MmkvHelper.getInstance().getString2("skey_tab_open_flag", null);
        tab.setOpenFlag(openIds == null || openIds.contains(id + ";") ? 1 : 0);
        String config = MmkvHelper.getInstance().getString2("skey_tab_keyword_config_" + id, "");
        if (!TextUtils.isEmpty(config)) {
            TabInfo saved = GsonUtils.fromJson(config, TabInfo.class);
            if (!TextUtils.isEmpty(saved.getShowKeyWord())) {
                tab.setShowKeyWord(saved.getShowKeyWord());
                tab.setKeywordInfoList(tab.convertKeywordInfoList(saved.getShowKeyWord()));
            }
        }
        return tab;
    }

    /**
     * Returns false, saving nothing, when another tab already has this name. An id above 0 marks a
     * stored tab and is updated; otherwise the tab is inserted.
     */
    private static boolean save(TabInfo tab) {
        for (TabData data : AppDatabase.getInstance().getSchedulerDao().findByName(tab.getTabName())) {
            if (data.getId() != tab.getId()) {
                return false;
            }
        }
        if (tab.getId() > 0) {
            AppDatabase.getInstance().getSchedulerDao().update(tab.getTabData());
        } else {
            AppDatabase.getInstance().getSchedulerDao().insert(tab.getTabData());
        }
        return true;
    }

    public static void saveTab(TabInfo tab, ResultCallback<Boolean> callback) {
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return save(tab);
            }
        }, callback);
    }

    public static void saveTabs(List<TabInfo> tabs, ResultCallback<Boolean> callback) {
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                boolean saved = true;
                for (TabInfo tab : tabs) {
                    saved &= save(tab);
                }
                return saved;
            }
        }, callback);
    }

    public static void update(TabInfo tab, ResultCallback<Boolean> callback) {
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                AppDatabase.getInstance().getSchedulerDao().update(tab.getTabData());
                return true;
            }
        }, callback);
    }

    public static void deleteTab(TabInfo tab, ResultCallback<Boolean> callback) {
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                AppDatabase.getInstance().getSchedulerDao().deleteById(tab.getId());
                return true;
            }
        }, callback);
    }
}
