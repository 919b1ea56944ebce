/*
 * Robolectric tests for the notification listener service: setUp stores a rule with one text
 * condition and one copy behaviour, builds the service and connects it. connect must follow any
 * rule save, since it waits until the notification processor's registry holds the rule. post adds
 * a notification to the shadow's active list and hands it to onNotificationPosted, and savedFor
 * polls the notification repository until rows appear under a rule id, where id 0 collects
 * notifications that matched no rule. The tests then check stored rows, the clipboard, whether the
 * posted notification is still active, and barrage views added to the window manager.
 */
package com.brisarex.magicnotice.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ClipboardManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.util.ArrayMap;
import android.view.View;


import app.notice.filter.NotificationProcessor;
import app.repository.ConfigRuleRepository;
import app.repository.DbTestSupport;
import app.repository.NotificationRepository;

import com.brisarex.magicnotice.barrage.BarrageManager;
import com.brisarex.magicnotice.barrage.BarrageView;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.model.BehaviorModel;
import com.brisarex.magicnotice.ui.model.ConditionsModel;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.behavior.BarrageBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.CopyBehaviorModel;
import com.brisarex.magicnotice.ui.model.conditions.TxtConditionsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * The listener service as the system drives it: connected, then handed posted notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class MainNoticeListenerServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainNoticeListenerService service;
    private ConfigRuleModel rule;
    /**
     * Bumped before each post so every posted notification gets its own id and therefore its own
     * key.
     */
    private int notificationId;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        TxtConditionsModel condition = new TxtConditionsModel();
        condition.setFilterType(true);
        // The tests show "Your code is 4711" matching this condition and "Your balance is 300" not
        // matching it.
        condition.setTxtList(Collections.singletonList("C-*:code"));
        CopyBehaviorModel copy = new CopyBehaviorModel();
        copy.setName("code");
        // The first run of digits is copied: in "Your code is 4711, valid 5 min" that is 4711, not
        // 5, as the first test asserts.
        copy.setRegular("[0-9]+");
        rule = new ConfigRuleModel().setRuleName("Codes")
                .setConditions(Collections.<ConditionsModel>singletonList(condition))
                .setBehaviorModel(Collections.<BehaviorModel>singletonList(copy));
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRules(new ConfigRuleModel[]{rule}, cb));
        // The service is created but not bound by the system; connect() stands in for the system
        // connecting it.
        service = Robolectric.buildService(MainNoticeListenerService.class).create().get();
        connect();
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    private void connect() {
        service.onListenerConnected();
        // Polls because the registry is filled asynchronously; returning only once the rule id is
        // found keeps later posts from racing the load.
        PipeTestSupport.waitUntil(() -> NotificationProcessor.getInstance().getRegistry().findRuleById(rule.getId()) != null);
    }

    /** Posts a notification from another app and returns its key. */
    private String post(String title, String text) {
        Notification notification = new Notification.Builder(context, "chat")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(text)
                .build();
        // The shadow records the notification as active under com.example.chat and returns its
        // key; the service is then handed the same StatusBarNotification it would find among its
        // active notifications.
        String key = shadowOf(service).addActiveNotification("com.example.chat", ++notificationId, notification);
        service.onNotificationPosted(find(key));
        return key;
    }

    /**
     * Linear search of the active list; null means the notification was cancelled or never added,
     * which the tests use to tell whether the service removed it.
     */
    private StatusBarNotification find(String key) {
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) return sbn;
        }
        return null;
    }

    /**
     * Waits until at least count rows exist under the rule id, then reads them again; rows are
     * fetched as page 1 of size 20, so at most 20 are seen.
     */
    private List<NotificationData> savedFor(int ruleId, int count) {
        PipeTestSupport.waitUntil(() -> rows(ruleId).size() >= count);
        return rows(ruleId);
    }

    private static List<NotificationData> rows(int ruleId) {
        return DbTestSupport.await(cb -> NotificationRepository.getNotificationsByPage(ruleId, 1, 20, cb));
    }

    private CharSequence clipboard() {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Null when nothing was ever copied, so a test can tell no copy apart from an empty one.
        return manager.hasPrimaryClip() ? manager.getPrimaryClip().getItemAt(0).getText() : null;
    }

    @Test
    public void matchingNotificationIsSavedUnderItsRuleRunsItsBehavioursAndIsCancelled() {
        String key = post("Bank", "Your code is 4711, valid 5 min");

        List<NotificationData> saved = savedFor(rule.getId(), 1);
        assertEquals("Your code is 4711, valid 5 min", saved.get(0).getContent());
        assertEquals("Codes", saved.get(0).getRuleName());
        assertEquals("4711", clipboard().toString());
        // find returning null shows the service cancelled the matched notification.
        assertNull(find(key));
    }

    @Test
    public void notificationMatchingNoRuleRunsNothingAndStays() {
        String key = post("Bank", "Your balance is 300");

        // Notifications that match no rule are still saved, under id 0.
        List<NotificationData> saved = savedFor(0, 1);
        assertEquals("Your balance is 300", saved.get(0).getContent());
        assertTrue(rows(rule.getId()).isEmpty());
        assertNull(clipboard());
        // Still active: nothing matched, so nothing cancelled it.
        assertEquals(key, find(key).getKey());
    }

    @Test
    public void retainedRuleKeepsTheOriginal() {
        // Retain is turned on and saved, then the service reconnects and polls until the reloaded
        // rule reports isRetain, so the post below sees the new flag rather than the one loaded in
        // setUp.
        rule.setRetain(true);
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRule(rule, cb));
        connect();
        PipeTestSupport.waitUntil(() -> NotificationProcessor.getInstance().getRegistry().findRuleById(rule.getId()).isRetain());

        String key = post("Bank", "Your code is 4711");

        savedFor(rule.getId(), 1);
        // Matched and saved, yet the original stays active because the rule retains it.
        assertEquals(key, find(key).getKey());
    }

    @Test
    public void ownAndOngoingNotificationsAreNotProcessed() {
        // An ongoing notification from another app, with text the rule would otherwise match.
        Notification ongoing = new Notification.Builder(context, "chat")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentText("Your code is 1234")
                .setOngoing(true)
                .build();
        String key = shadowOf(service).addActiveNotification("com.example.chat", 99, ongoing);
        service.onNotificationPosted(find(key));
        Notification mine = new Notification.Builder(context, "chat")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentText("Your code is 1234")
                .build();
        // The same text, posted under this app's own package.
        String own = shadowOf(service).addActiveNotification(context.getPackageName(), 98, mine);
        service.onNotificationPosted(find(own));
        // A normal matching post used as a marker: once its row appears, the two earlier
        // notifications have already been handed to the service.
        post("Bank", "Your code is 4711");

        // Exactly one row under the rule and none under id 0 show neither ignored notification was
        // stored, matched or not.
        assertEquals(1, savedFor(rule.getId(), 1).size());
        assertTrue(rows(0).isEmpty());
        // The own notification was not cancelled either.
        assertEquals(own, find(own).getKey());
    }

    @Test
    public void policyRuleIsSkippedWhileDoNotDisturbIsOn() {
        // Policy turned on, saved and reloaded the same way as retain in the test above.
        rule.setPolicy(true);
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRule(rule, cb));
        connect();
        PipeTestSupport.waitUntil(() -> NotificationProcessor.getInstance().getRegistry().findRuleById(rule.getId()).isPolicy());
        // A system-package ongoing notification whose title is the app's do-not-disturb string;
        // posting it is how the test turns do-not-disturb on.
        Notification zen = new Notification.Builder(context, "system")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(com.brisarex.magicnotice.R.string.zen_mode_is_on))
                .setOngoing(true)
                .build();
        String zenKey = shadowOf(service).addActiveNotification("android", 1, zen);
        service.onNotificationPosted(find(zenKey));

        String skipped = post("Bank", "Your code is 1111");
        // While it is active, the matching text is stored under id 0 and left in place, as if no
        // rule had matched.
        assertEquals(1, savedFor(0, 1).size());
        assertEquals(skipped, find(skipped).getKey());

        // Removing the do-not-disturb notification lifts the skip, so the next code is stored
        // under the rule.
        service.onNotificationRemoved(find(zenKey));
        post("Bank", "Your code is 2222");
        assertEquals("Your code is 2222", savedFor(rule.getId(), 1).get(0).getContent());
    }

    /**
     * Counts BarrageView instances among the views the shadow window manager holds, that is,
     * barrages currently added to the window.
     */
    private int barragesShown() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        int count = 0;
        for (View view : windowManager.getViews()) {
            if (view instanceof BarrageView) count++;
        }
        return count;
    }

    @Test
    public void firstBarrageAfterAFreshStartIsShownOnceTheBarrageConfigLoads() throws Exception {
        // Grants overlay permission so barrage views can be added to the window.
        ShadowSettings.setCanDrawOverlays(true);
        // The code rule now shows a barrage instead of copying; a second rule, Chat, matching
        // Hello, shows one too, and both are saved together.
        rule.setBehaviorModel(Collections.<BehaviorModel>singletonList(BarrageBehaviorModel.getDefault()));
        TxtConditionsModel hello = new TxtConditionsModel();
        hello.setFilterType(true);
        hello.setTxtList(Collections.singletonList("Hello"));
        ConfigRuleModel chat = new ConfigRuleModel().setRuleName("Chat")
                .setConditions(Collections.<ConditionsModel>singletonList(hello))
                .setBehaviorModel(Collections.<BehaviorModel>singletonList(BarrageBehaviorModel.getDefault()));
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRules(new ConfigRuleModel[]{rule, chat}, cb));
        connect();
        PipeTestSupport.waitUntil(() -> NotificationProcessor.getInstance().getRegistry().findRuleById(chat.getId()) != null);
        // As when the system starts the listener alone: no barrage rows and nothing queued until
        // the stored barrage config has loaded (init below).
        PipeTestSupport.waitUntil(() -> BarrageManager.getInstance().obtainViewHolder() != null);
        // Replacing the row holders with an empty map and clearing the queue puts the manager into
        // the fresh-start state the comment above describes; waiting for obtainViewHolder first
        // means the wipe comes after the manager's own load rather than being refilled by it.
        Field rows = BarrageManager.class.getDeclaredField("viewHolders");
        rows.setAccessible(true);
        rows.set(BarrageManager.getInstance(), new ArrayMap<>());
        Field queue = BarrageManager.class.getDeclaredField("barrages");
        queue.setAccessible(true);
        ((List<?>) queue.get(BarrageManager.getInstance())).clear();

        // Posted before init, while there are no rows: this barrage must wait rather than be
        // dropped.
        post("Bank", "Your code is 4711");
        savedFor(rule.getId(), 1);
        // Loading the config afterwards must show the waiting barrage, so exactly one view
        // appears.
        BarrageManager.getInstance().init();
        PipeTestSupport.waitUntil(() -> barragesShown() == 1);

        // The second rule's barrage, posted after init, is shown as well, giving two views.
        post("Chat", "Hello there");
        savedFor(chat.getId(), 1);
        PipeTestSupport.waitUntil(() -> barragesShown() == 2);
    }
}
