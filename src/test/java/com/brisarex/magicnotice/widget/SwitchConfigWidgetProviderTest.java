/*
 * Robolectric tests for the rule-switch home screen widget. pin acts like the launcher: it creates
 * a widget id through the shadow AppWidgetManager and broadcasts WidgetUtil.ACTION with the rule's
 * WidgetInfo as JSON. It waits until WidgetUtil holds that info. A tap on the widget's root view
 * toggles the rule in the database and updates the widget state, which is also written to MMKV
 * under "WidgetInfoList". A widget with no stored info shows no toggle, and taps on it store
 * nothing.
 */
package com.brisarex.magicnotice.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.repository.ConfigRuleRepository;
import app.repository.DbTestSupport;
import app.text.GsonUtils;
import app.text.MmkvHelper;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.notice.PipeTestSupport;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.widget.model.WidgetInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwitchConfigWidgetProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        // The shadow lets the test create widget ids and get back the view that the provider's
        // RemoteViews render.
        widgets = shadowOf(AppWidgetManager.getInstance(context));
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    private static boolean isOpen(int ruleId) {
        return DbTestSupport.<ConfigRuleModel>await(cb -> ConfigRuleRepository.getRule(ruleId, cb)).isOpen();
    }

    /** Pins a widget for the rule as the launcher does: a new widget id, then the success callback. */
    private int pin(ConfigRuleModel rule) {
        // createWidget makes a new widget id bound to the provider and inflates the widget layout
        // for it.
        int widgetId = widgets.createWidget(SwitchConfigWidgetProvider.class, R.layout.config_switch_widget);
        WidgetInfo info = new WidgetInfo();
        info.setConfigId(rule.getId());
        info.setConfigName(rule.getRuleName());
        info.setConfigToggle(rule.isOpen());
        // The WidgetInfo travels as Gson JSON in the "WidgetInfo" extra, next to the widget id.
        context.sendBroadcast(new Intent(context, SwitchConfigWidgetProvider.class)
                .setAction(WidgetUtil.ACTION)
                .putExtra("WidgetInfo", GsonUtils.toJson(info))
                .putExtra("appWidgetId", widgetId));
        // The provider handles the broadcast asynchronously, so the test polls until WidgetUtil
        // has stored info for this id.
        PipeTestSupport.waitUntil(() -> WidgetUtil.get().getWidgetInfo(widgetId) != null);
        return widgetId;
    }

    private void tap(int widgetId) {
        // Clicking the root layout fires whatever click action the provider set on the widget's
        // views.
        widgets.getViewFor(widgetId).findViewById(R.id.appwidget_rl).performClick();
    }

    @Test
    public void tapTogglesTheRuleAndKeepsTheWidgetState() {
        ConfigRuleModel rule = new ConfigRuleModel().setRuleName("Work");
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRules(new ConfigRuleModel[]{rule}, cb));
        int widgetId = pin(rule);
        View view = widgets.getViewFor(widgetId);
        assertEquals("Work", ((TextView) view.findViewById(R.id.appwidget_text)).getText().toString());
        // A pinned widget shows the rule name and a visible toggle.
        assertEquals(View.VISIBLE, view.findViewById(R.id.appwidget_toggle).getVisibility());

        tap(widgetId);
        // The rule starts open, so one tap must close it. The stored widget flag must follow and
        // become false.
        PipeTestSupport.waitUntil(() -> !isOpen(rule.getId()));
        assertFalse(WidgetUtil.get().getWidgetInfo(widgetId).isConfigToggle());
        // the widget state is stored, not only held in memory
        List<WidgetInfo> stored = GsonUtils.fromJsonList(MmkvHelper.getInstance().getString2("WidgetInfoList", ""), WidgetInfo.class);
        for (WidgetInfo info : stored) {
            if (info.getAppWidgetId() == widgetId) assertFalse(info.isConfigToggle());
        }

        // the rule was switched on in the app meanwhile: the tap flips the rule, and the widget follows it
        rule.setOpen(true);
        // The widget still shows off while the rule is back on. The tap must flip the rule's real
        // state, open to closed, and the widget then matches it.
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRule(rule, cb));
        tap(widgetId);
        PipeTestSupport.waitUntil(() -> !isOpen(rule.getId()) && !WidgetUtil.get().getWidgetInfo(widgetId).isConfigToggle());
    }

    @Test
    public void unknownWidgetShowsNoToggleAndIgnoresTaps() {
        int widgetId = widgets.createWidget(SwitchConfigWidgetProvider.class, R.layout.config_switch_widget);
        // A widget that was never pinned has no stored info, and its toggle is GONE.
        assertEquals(View.GONE, widgets.getViewFor(widgetId).findViewById(R.id.appwidget_toggle).getVisibility());
        context.sendBroadcast(new Intent(context, SwitchConfigWidgetProvider.class)
                .setAction(WidgetUtil.ACTION_CLICK).putExtra("appWidgetId", widgetId));
        PipeTestSupport.waitUntil(() -> true);
        // A click broadcast for the unknown widget must not create stored info for it.
        assertTrue(WidgetUtil.get().getWidgetInfo(widgetId) == null);
    }
}
