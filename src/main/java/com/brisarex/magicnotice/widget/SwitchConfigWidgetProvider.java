/*
 * Draws and drives the home-screen widget that shows one rule's name and an on/off icon. The pin
 * callback (WidgetUtil.ACTION) carries a WidgetInfo as JSON, which is stored for the new widget id
 * and drawn. Taps arrive as ACTION_CLICK broadcasts. They flip the stored toggle and redraw, then
 * load the rule, flip and save it, and post event 4001. updateAppWidget always renders from the
 * info WidgetUtil holds, so state changes have to be made on that info before redrawing.
 */
package com.brisarex.magicnotice.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import app.repository.ConfigRuleRepository;
import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.GsonUtils;
import app.text.ResultCallback;

import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.widget.model.WidgetInfo;

public class SwitchConfigWidgetProvider extends AppWidgetProvider {
    private void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                 int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.config_switch_widget);
        WidgetInfo widgetInfo = WidgetUtil.get().getWidgetInfo(appWidgetId);
        // A widget id with no stored info shows the empty text and hides the toggle icon.
        if (widgetInfo != null) {
            views.setTextViewText(R.id.appwidget_text, widgetInfo.getConfigName());
            views.setViewVisibility(R.id.appwidget_toggle, View.VISIBLE);
            views.setImageViewResource(R.id.appwidget_toggle, widgetInfo.isConfigToggle() ?
                    R.mipmap.ic_toggle_open : R.mipmap.ic_toggle_close);
        }else {
            views.setTextViewText(R.id.appwidget_text, context.getString(R.string.empty));
            views.setViewVisibility(R.id.appwidget_toggle, View.GONE);
        }

        Intent intentSync = new Intent(context, SwitchConfigWidgetProvider.class);
        intentSync.setAction(WidgetUtil.ACTION_CLICK);
        intentSync.putExtra("appWidgetId", appWidgetId);
        // The request code appWidgetId + 1000 gives each widget its own PendingIntent. With a
        // shared code, FLAG_UPDATE_CURRENT would overwrite one widget's appWidgetId extra with
        // another's.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, appWidgetId + 1000, intentSync, PendingIntent.FLAG_UPDATE_CURRENT);
        // The whole root layout is the tap target.
        views.setOnClickPendingIntent(R.id.appwidget_rl, pendingIntent);


        appWidgetManager.updateAppWidget(appWidgetId, views);


    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // super.onReceive dispatches the standard widget actions, such as APPWIDGET_UPDATE to
        // onUpdate. The two custom actions are handled below.
        super.onReceive(context, intent);

        if (WidgetUtil.ACTION.equalsIgnoreCase(intent.getAction())) {
            // The key matches AppWidgetManager.EXTRA_APPWIDGET_ID, which the system adds to the
            // pin success callback next to the WidgetInfo extra set in WidgetUtil.addWidget.
            int appWidgetId = intent.getIntExtra("appWidgetId", 0);

            String json = intent.getStringExtra("WidgetInfo");
            if (TextUtils.isEmpty(json)) return;
            WidgetInfo widgetInfo = GsonUtils.fromJsonSafe(json, WidgetInfo.class);
            WidgetUtil.get().addWidgetInfo(appWidgetId, widgetInfo);
            updateAppWidget(context, AppWidgetManager.getInstance(context), appWidgetId);

        } else if (WidgetUtil.ACTION_CLICK.equalsIgnoreCase(intent.getAction())) {
            int appWidgetId = intent.getIntExtra("appWidgetId", 0);
            final WidgetInfo widgetInfo = WidgetUtil.get().getWidgetInfo(appWidgetId);
            if (widgetInfo == null) return;
            // The toggle is flipped and redrawn before the rule loads, so the widget responds at
            // once; it is set again from the rule once that is loaded.
            widgetInfo.setConfigToggle(!widgetInfo.isConfigToggle());
            // Saving right away keeps the flipped state even if the process ends before the rule
            // loads.
            WidgetUtil.get().saveWidgetInfoList();
            updateAppWidget(context, AppWidgetManager.getInstance(context), appWidgetId);

            ConfigRuleRepository.getRule(widgetInfo.getConfigId(), new ResultCallback<ConfigRuleModel>() {
                @Override
                public void onSuccess(ConfigRuleModel configRuleModel) {
                    // A missing rule leaves the flip made on tap in place.
                    if (configRuleModel == null) return;
                    // The rule's own state is flipped, and the widget follows it.
                    configRuleModel.setOpen(!configRuleModel.isOpen());
                    // For example, the widget shows on and the tap flips it to off at once. If the
                    // rule loads as on, it becomes off and the widget stays off. If it loads as
                    // off, it becomes on and the widget follows to on.
                    widgetInfo.setConfigToggle(configRuleModel.isOpen());
                    WidgetUtil.get().saveWidgetInfoList();
                    updateAppWidget(context, AppWidgetManager.getInstance(context), appWidgetId);
                    ConfigRuleRepository.saveRule(configRuleModel, new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            EventBusUtils.postEvent(new EventMessage<>(4001));
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            CallbackDefaults.printError(this, throwable);
                        }
                    });
                }

                @Override
                public void onError(Throwable throwable) {
                    CallbackDefaults.printError(this, throwable);
                }
            });


        }

    }

    /**
     * 当小部件从后台被周期更新时调用该方法，调用的周期与<meta-data>中android:updatePeriodMillis指定的一致
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // 每次小部件被创建都调用
        for (int appWidgetId : appWidgetIds) {
            // Also reached through WidgetUtil.refresh, which sends APPWIDGET_UPDATE for a single
            // id. Each id is redrawn from its stored info.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * 当最后一个该类型的widget 被删除时 调用该方法，注意是最后一个
     */
    @Override
    public void onDisabled(Context context) {
    }

    /**
     * 当该widget第一次添加到桌面时调动该方法，添加多次只在第一次调用
     */
    @Override
    public void onEnabled(Context context) {
    }


}
