/*
 * Singleton holding one WidgetInfo per placed widget (widget id, rule id, name and toggle), stored
 * as JSON under WidgetInfoList in MMKV. addWidget asks the launcher to pin a widget and attaches
 * the info to the success callback. SwitchConfigWidgetProvider then stores the info through
 * addWidgetInfo, reads it through getWidgetInfo and saves it after taps. refresh copies rule
 * changes into the stored infos and asks the provider to redraw each changed widget.
 */
package com.brisarex.magicnotice.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.init.AppStarter;
import app.text.GsonUtils;
import app.text.MmkvHelper;

import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.widget.model.WidgetInfo;

import java.util.ArrayList;
import java.util.List;

public class WidgetUtil {
    /**
     * Action of the pin success callback built in addWidget and handled by the provider.
     */
    public static final String ACTION = "com.brisarex.magicnotice.widget.UPDATE_ALL";
    /**
     * Action of each widget's tap intent, which the provider builds and handles.
     */
    public static final String ACTION_CLICK = "com.brisarex.magicnotice.widget.CLICK";



    private List<WidgetInfo> widgetInfoList = new ArrayList<>();

    private static final class Holder {
        private static final WidgetUtil INSTANCE = new WidgetUtil();
    }

    public static WidgetUtil get() {
        return Holder.INSTANCE;
    }


    private WidgetUtil() {
        reloadCache();
    }


    private void reloadCache() {
        String cacheJson = MmkvHelper.getInstance().getString2("WidgetInfoList", "");
        if (TextUtils.isEmpty(cacheJson)) return;

        // Replaces the list as a whole. With no stored JSON, the empty list from the field
        // initializer is kept.
        widgetInfoList = GsonUtils.fromJsonList(cacheJson, WidgetInfo.class);
    }


    /**
     * Pinning needs API 26 (O) and a launcher that reports support for it.
     */
    public static boolean showWidget(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AppWidgetManager mAppWidgetManager = context.getSystemService(AppWidgetManager.class);
            if (mAppWidgetManager == null)
                return false;
            return mAppWidgetManager.isRequestPinAppWidgetSupported();
        }
        return false;
    }


    public void addWidget(Context context, WidgetInfo info) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AppWidgetManager mAppWidgetManager = context.getSystemService(AppWidgetManager.class);
            ComponentName myProvider = new ComponentName(context, SwitchConfigWidgetProvider.class);
            if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                //当add时传参
                Intent pinnedShortcutCallbackIntent = new Intent(context, SwitchConfigWidgetProvider.class);
                pinnedShortcutCallbackIntent.setAction(ACTION);
                Bundle bundle = new Bundle();
                bundle.putString("WidgetInfo", GsonUtils.toJson(info));     // 设置信息
                pinnedShortcutCallbackIntent.putExtras(bundle);
                // The rule id is the request code, so pending pin requests for different rules
                // keep separate WidgetInfo extras. A second request for the same rule replaces the
                // first request's extras through FLAG_UPDATE_CURRENT.
                PendingIntent successCallback = PendingIntent.getBroadcast(context, info.getConfigId(), pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // A null options bundle is passed. The success broadcast is sent only if the
                // widget is actually placed.
                mAppWidgetManager.requestPinAppWidget(myProvider, null, successCallback);
            }
        }

    }

    public void addWidgetInfo(int appWidgetId, WidgetInfo info) {
        info.setAppWidgetId(appWidgetId);
        widgetInfoList.add(info);
        saveWidgetInfoList();
    }

    public void saveWidgetInfoList() {
        MmkvHelper.getInstance().putString2("WidgetInfoList", GsonUtils.toJson(widgetInfoList));
    }

    @Nullable
    public WidgetInfo getWidgetInfo(int appWidgetId) {
        // Linear scan that returns the first entry with a matching id, or null, which the provider
        // draws as an empty widget.
        for (WidgetInfo info : widgetInfoList) {
            if (appWidgetId == info.getAppWidgetId()) {
                return info;
            }
        }
        return null;
    }

    /**
     * For each stored info, finds the rule with the same id. If the toggle and the name (ignoring
     * case) already match, the inner loop stops. Otherwise the info is updated and a redraw is
     * sent for that one widget.
     */
    public void refresh(List<ConfigRuleModel> dataList) {
        for (WidgetInfo info : widgetInfoList) {
            for (ConfigRuleModel m : dataList) {
                if (info.getConfigId() == m.getId()) {
                    // For example, an info shows a rule as on while the rule is now off. The
                    // toggle and name are copied, and APPWIDGET_UPDATE is sent with that widget id
                    // for the provider's onUpdate to redraw.
                    if (info.isConfigToggle() == m.isOpen() && info.getConfigName().equalsIgnoreCase(m.getRuleName())) {
                        break;
                    }
                    info.setConfigToggle(m.isOpen());
                    info.setConfigName(m.getRuleName());

                    Intent intentSync = new Intent(AppStarter.instance().getApplication(), SwitchConfigWidgetProvider.class);
                    intentSync.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                    intentSync.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{info.getAppWidgetId()});
                    AppStarter.instance().getApplication().sendBroadcast(intentSync);
                }
            }
        }
    }
}
