/*
 * Drives the four pages of MainActivity under Robolectric against a test database seeded with a
 * "Mail" rule and an open "Other" rule. Setup clears the dialog throttle and points ARouter's
 * static context at this test's application. Teardown puts a plain PaymentClient back into
 * VipManager and closes the database. Each test launches the activity, finds the page fragment by
 * type and idles the main looper until lists or stored values reach the expected state. Payment
 * answers are swapped by reflection to test both sides of the Pro gate.
 */
package com.brisarex.magicnotice.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.repository.ConfigRuleRepository;
import app.repository.DbTestSupport;
import app.repository.NotificationRepository;
import app.repository.RemindRepository;
import app.repository.TabRepository;
import app.text.EventBusUtils;
import app.text.GsonUtils;
import app.text.MmkvHelper;

import billing.PaymentClient;

import com.brisarex.common.dialog.CommonDialog;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.MainActivity;
import com.brisarex.magicnotice.ui.activity.MakeSchedulerActivity;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.RemindInfo;
import com.brisarex.magicnotice.ui.model.RemindTimeInfo;
import com.brisarex.magicnotice.ui.model.TabInfo;

import com.brisarex.common.TestHostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import pay.VipManager;

/**
 * The four pages of the main screen: home history, reminders (Pro gate), rules and settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPagesTest {
    /**
     * The home test replaces these with copies read back from the database, because the tab and
     * the notifications need stored ids.
     */
    private ConfigRuleModel mail;
    private ConfigRuleModel other;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        // Cleared so a dialog opened early in a test is not refused as a repeat show.
        TestHostActivity.clearDialogThrottle();
        // ARouter keeps the application of the first test in this JVM; navigate in this one's.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // The field is static, so the receiver is null; reflection here fails with an exception if
        // the class or field name changes.
        context.set(null, RuntimeEnvironment.getApplication());
        mail = new ConfigRuleModel().setRuleName("Mail");
        other = new ConfigRuleModel().setRuleName("Other");
        // The rule list test expects this rule's switch to start checked.
        other.setOpen(true);
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRules(new ConfigRuleModel[]{mail, other}, cb));
    }

    @After
    public void tearDown() throws Exception {
        // Restoring a fresh client and a false vip flag stops a paid answer from one test reaching
        // the next.
        setPaymentService(new PaymentClient());
        DbTestSupport.tearDown();
    }

    /** Test-only: the payment service answers as given (the app's own stand-in answers unpaid). */
    private static void setPaymentService(PaymentClient client) throws Exception {
        // Swaps VipManager's private client and resets its cached vip flag to false, so isVip
        // stays false until checkPay runs with the new client.
        Field field = VipManager.class.getDeclaredField("client");
        field.setAccessible(true);
        field.set(VipManager.getInstance(), client);
        field = VipManager.class.getDeclaredField("vip");
        field.setAccessible(true);
        field.set(VipManager.getInstance(), false);
    }

    /**
     * Advances the paused main looper 50 ms at a time until the condition holds. The 20 s deadline
     * counts wall-clock time, not looper time, and failing it throws AssertionError.
     */
    private static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
        }
    }

    /**
     * Returns the first fragment of the class, or null when there is none.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment fragment : fragments) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Measures and lays out at an exact 1080x1920 so the RecyclerView binds rows; without layout,
     * findViewHolderForAdapterPosition has nothing to return.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * The key doubles as id and notification key and appears in title and content, so each stored
     * notice is distinct. Storing waits for the repository callback.
     */
    private static void store(String key, String pkg, ConfigRuleModel rule) {
        NotificationInfo info = new NotificationInfo();
        info.setPackageName(pkg);
        info.setId(key);
        info.setKey(key);
        info.setTitle("T " + key);
        info.setContent("C " + key);
        info.setPostTime(System.currentTimeMillis());
        DbTestSupport.<NotificationData>await(cb -> NotificationRepository.saveNotification(info, rule, cb));
    }

    private MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling 600 ms lets work posted or delayed during startup run before the test looks at
        // the pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return main;
    }

    private static RecyclerView listOfTab(IndexFragment index, int tabId) {
        for (Fragment fragment : index.getChildFragmentManager().getFragments()) {
            // Only resumed pages count, so a page the pager keeps but is not showing is skipped.
            // The page's tab id comes from its "tabInfo" argument.
            if (fragment instanceof IndexItemFragment && fragment.isResumed()) {
                TabInfo tab = (TabInfo) fragment.requireArguments().getSerializable("tabInfo");
                if (tab.getId() == tabId) {
                    return fragment.requireView().findViewById(R.id.rvList);
                }
            }
        }
        return null;
    }

    @Test
    public void homeListsSavedNotificationsInTheAllTabAndAUserTab() {
        // Reload the rules to get copies with database ids, without assuming the order getRules
        // returns them in.
        List<ConfigRuleModel> rules = DbTestSupport.await(ConfigRuleRepository::getRules);
        mail = rules.get(0).getRuleName().equals("Mail") ? rules.get(0) : rules.get(1);
        other = rules.get(0) == mail ? rules.get(1) : rules.get(0);
        store("a", "com.example.mail", mail);
        store("b", "com.example.mail", mail);
        store("c", "com.example.other", other);
        TabInfo tab = new TabInfo();
        tab.setTabName("Mail only");
        // The user tab is tied only to Mail's id, so it should list the two Mail notices "a" and
        // "b" and not "c".
        tab.setRelationIds(String.valueOf(mail.getId()));
        tab.setRelationDateOffset(-1);
        tab.setOpenFlag(1);
        DbTestSupport.<Boolean>await(cb -> TabRepository.saveTab(tab, cb));

        MainActivity main = launch();
        IndexFragment index = find(main.getSupportFragmentManager().getFragments(), IndexFragment.class);
        ViewPager2 pager = index.requireView().findViewById(R.id.viewPager);
        // With one saved user tab, the pager is expected to hold three pages.
        idleUntil(() -> pager.getAdapter().getItemCount() == 3);
        // The page whose tab id is -2 should show all three stored notices.
        idleUntil(() -> listOfTab(index, -2) != null && listOfTab(index, -2).getAdapter().getItemCount() == 3);

        pager.setCurrentItem(2, false);
        // The third page's tab id is read from the pager's item id, so the test does not depend on
        // the id the tab got when saved.
        idleUntil(() -> listOfTab(index, tabIdAt(index, 2)) != null);
        RecyclerView userTab = listOfTab(index, tabIdAt(index, 2));
        idleUntil(() -> userTab.getAdapter().getItemCount() == 2);
        assertEquals("Mail only", tabNameAt(index, 2));
    }

    private static int tabIdAt(IndexFragment index, int position) {
        ViewPager2 pager = index.requireView().findViewById(R.id.viewPager);
        // Item ids are tab ids shifted by 3; an item id of 5, for example, gives tab id 2.
        return (int) pager.getAdapter().getItemId(position) - 3;
    }

    private static String tabNameAt(IndexFragment index, int position) {
        com.brisarex.magicnotice.ui.view.MTabLayoutView tabs = index.requireView().findViewById(R.id.tabLayout);
        // Each tab uses a custom view, so its title is read from that view's text rather than the
        // tab's own text.
        return ((android.widget.TextView) tabs.getTabAt(position).getCustomView().findViewById(R.id.tab_tv_txt)).getText().toString();
    }

    @Test
    public void ruleListShowsRulesAndItsSwitchSavesOpen() {
        MainActivity main = launch();
        ConfigFragment config = find(main.getSupportFragmentManager().getFragments(), ConfigFragment.class);
        RecyclerView list = config.requireView().findViewById(R.id.recyclerView);
        // two rules, then the "no rule" and suggestion footers
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        layout(list);
        // Rows exist only after the layout call above; row 0 is expected to be the open rule
        // "Other".
        Switch first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_config_switch);
        String name = ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_config_tv_title)).getText().toString();
        assertEquals("Other", name);
        assertTrue(first.isChecked());

        // The tap should store isOpen false for "Other". The poll reads the database on each tick
        // and keeps going, until timeout, if "Other" is missing.
        first.performClick();
        idleUntil(() -> {
            List<ConfigRuleModel> rules = DbTestSupport.await(ConfigRuleRepository::getRules);
            for (ConfigRuleModel rule : rules) {
                if (rule.getRuleName().equals("Other")) {
                    return !rule.isOpen();
                }
            }
            return false;
        });
    }

    private static void saveReminder(String title) {
        // One stored reminder at 08:00; timeJson holds the same time info as JSON alongside the
        // object.
        RemindInfo remind = new RemindInfo();
        remind.setTitle(title);
        remind.setContent(title);
        remind.setRemindType(0);
        RemindTimeInfo time = new RemindTimeInfo();
        time.setStartTime("08:00");
        time.setRepeatType(1);
        time.setHandlerCount(1);
        remind.setRemindTimeInfo(time);
        remind.setTimeJson(GsonUtils.toJson(time));
        DbTestSupport.<Boolean>await(cb -> RemindRepository.saveRemind(remind, cb));
    }

    @Test
    public void secondReminderAsksForProWhileUnpaid() throws Exception {
        // With one reminder already stored, the add button asks for a second one, which the Pro
        // gate holds back while unpaid.
        saveReminder("Water");
        MainActivity main = launch();
        SchedulerFragment scheduler = find(main.getSupportFragmentManager().getFragments(), SchedulerFragment.class);
        RecyclerView list = scheduler.requireView().findViewById(R.id.rvList);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);

        scheduler.requireView().findViewById(R.id.fabNew).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The gate shows a CommonDialog and starts no activity.
        assertNotNull(find(main.getSupportFragmentManager().getFragments(), CommonDialog.class));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Pro bought: the payment service says paid, the gate lets the next reminder through.
        setPaymentService(new PaymentClient() {
            @Override
            public void queryPurchase(android.app.Activity activity, String productId, Listener listener) {
                listener.onResult(true);
            }
        });
        // checkPay asks the swapped-in client, which answers paid, so VipManager's state lets the
        // next tap through.
        VipManager.getInstance().checkPay(main, null);
        // Cleared again so the second tap's handling is not refused as a repeat show.
        TestHostActivity.clearDialogThrottle();
        scheduler.requireView().findViewById(R.id.fabNew).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Started activities are recorded on the application's shadow, so the reminder editor must
        // be the next one there.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MakeSchedulerActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void settingsRowsToggleTheirStoredFlags() {
        MainActivity main = launch();
        SetFragment set = find(main.getSupportFragmentManager().getFragments(), SetFragment.class);
        View root = set.requireView();
        Switch keepAlive = root.findViewById(R.id.switchKeepAliveNotify);

        // Tapping the row flips both the switch and the stored flag. Each read uses the opposite
        // of the expected value as its default, so a missing key fails the assert.
        root.findViewById(R.id.clKeepAliveNotify).performClick();
        assertTrue(MmkvHelper.getInstance().getBoolean2("bkey_keep_alive_notification", false));
        assertTrue(keepAlive.isChecked());
        root.findViewById(R.id.clKeepAliveNotify).performClick();
        assertFalse(MmkvHelper.getInstance().getBoolean2("bkey_keep_alive_notification", true));

        ((Switch) root.findViewById(R.id.switchHide)).setChecked(true);
        // Setting the switch directly also writes its flag, without a row click.
        assertTrue(MmkvHelper.getInstance().getBoolean2("bkey_hide_recent", false));

        // no fingerprint hardware here: the lock flag stays off
        root.findViewById(R.id.clFigureLock).performClick();
        assertFalse(MmkvHelper.getInstance().getBoolean2("bkey_fingure_flag", false));
    }

    @Test
    public void proRowStaysWhilePaymentAnswersUnpaid() {
        MainActivity main = launch();
        SetFragment set = find(main.getSupportFragmentManager().getFragments(), SetFragment.class);
        View pro = set.requireView().findViewById(R.id.clPro);
        assertEquals(View.VISIBLE, pro.getVisibility());

        // With the unpaid client still installed, tapping the Pro row leaves isVip false and the
        // row visible.
        pro.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(VipManager.getInstance().isVip());
        assertEquals(View.VISIBLE, pro.getVisibility());

        // Event 10001 with true is what hides the row here, without a payment answer.
        EventBusUtils.postEvent(new EventMessage<>(10001, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, pro.getVisibility());
    }
}
