/*
 * Singleton holding the ordered list of rule ids that the launcher shortcuts act on. The list is
 * stored as a JSON array in MMKV under shortcuts_configids and reloaded when the singleton is
 * first built. Adding or removing an id saves the list and rebuilds the two dynamic shortcuts,
 * open and close. Each shortcut launches ShortcutsActivity with a toggle extra, and that activity
 * reads the ids back through getConfigidList.
 */
package com.brisarex.magicnotice.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

import app.init.AppStarter;
import app.text.GsonUtils;
import app.text.MmkvHelper;
import app.text.ResourceStrings;

import com.brisarex.magicnotice.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShortcutsUtil {
    public static final String ACTION = "com.brisarex.magicnotice.widget.SHORTCUT_CLICK";


    /**
     * The ids the shortcuts act on, kept in the order they were added; reLoadLocalData fills it
     * from MMKV and saveLocalData writes it back after each change.
     */
    private List<Integer> configidList = new ArrayList<>();
    private ShortcutInfo openShortcutsInfo;
    private ShortcutInfo closeShortcutsInfo;


    /**
     * Holder idiom: the instance, and with it the MMKV read, is created on the first get() call,
     * and class initialization guarantees this happens once.
     */
    private static final class Holder {
        private static final ShortcutsUtil INSTANCE = new ShortcutsUtil();
    }

    public static ShortcutsUtil get() {
        return Holder.INSTANCE;
    }

    private ShortcutsUtil() {
        reLoadLocalData();
    }

    /**
     * Dynamic shortcuts need API 25 (N_MR1), the same check that showShortcuts uses.
     */
    public static boolean isShortCuts() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            return true;
        }
        return false;
    }


    private void reLoadLocalData() {
        String json = MmkvHelper.getInstance().getString2("shortcuts_configids", "");
        // With nothing stored, the list stays empty.
        if (TextUtils.isEmpty(json)) return;

        List<Integer> list = GsonUtils.fromJsonList(json, Integer.class);
        configidList.clear();
        configidList.addAll(list);
    }

    private void saveLocalData() {
        String json = GsonUtils.toJson(configidList);
        MmkvHelper.getInstance().putString2("shortcuts_configids", json);
    }

    /**
     * Removing first keeps each id once and moves a re-added id to the end; for example, [3,5]
     * plus 3 gives [5,3]. The Integer parameter makes remove match by value rather than by index.
     */
    public void addShortcutsInfo(Integer configid) {
        configidList.remove(configid);
        configidList.add(configid);
        saveLocalData();

        showShortcuts();
    }

    /**
     * Returns the live list, not a copy, so callers see later changes.
     */
    public List<Integer> getConfigidList() {
        return configidList;
    }

    public boolean haveShortcuts(Integer configid) {
        return configidList.contains(configid);
    }

    public void removeShortcutsInfo(Integer configid) {
        configidList.remove(configid);
        saveLocalData();

        showShortcuts();
    }

    /**
     * Both shortcuts are built every time, even when the list is empty. The old ones are removed
     * first and both are then added again.
     */
    public void showShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Context context = AppStarter.instance().getApplication();

            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            shortcutManager.removeAllDynamicShortcuts();

            Intent intent = new Intent(context, ShortcutsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // ShortcutInfo requires each intent to carry an action, so ACTION_VIEW is set even
            // though ShortcutsActivity never reads it.
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("toggle", "open");

            // The shortcut ids open and close stay fixed; the toggle extra, not the id, tells
            // ShortcutsActivity which state to apply.
            openShortcutsInfo = new ShortcutInfo.Builder(context, "open")
                    .setShortLabel(ResourceStrings.getString(R.string.shortcuts_enable_text))
                    .setLongLabel(ResourceStrings.getString(R.string.config_more_shortcuts_open_long))
                    .setIcon(Icon.createWithResource(context, R.mipmap.ic_shortcut_open))
                    .setIntent(intent)
                    .build();


            Intent intent2 = new Intent(context, ShortcutsActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.setAction(Intent.ACTION_VIEW);
            intent2.putExtra("toggle", "close");

            closeShortcutsInfo = new ShortcutInfo.Builder(context, "close")
                    .setShortLabel(ResourceStrings.getString(R.string.shortcuts_close_text))
                    .setLongLabel(ResourceStrings.getString(R.string.config_more_shortcuts_close_long))
                    .setIcon(Icon.createWithResource(context, R.mipmap.ic_shortcut_close))
                    .setIntent(intent2)
                    .build();

            shortcutManager.addDynamicShortcuts(Arrays.asList(openShortcutsInfo, closeShortcutsInfo));
        }
    }


}
