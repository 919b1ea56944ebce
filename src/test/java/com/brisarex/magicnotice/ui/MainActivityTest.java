/*
 * Robolectric tests for the start flow and the main screen: SplashActivity goes straight to
 * MainActivity when the consent flag key_private is stored, or first shows PrivacyDialog.
 * MainActivity ties its pager to the bottom navigation, shows a guide when no rules exist, shows a
 * banner while listener access is off and sends back presses to the launcher. Timed steps run by
 * advancing the main looper's clock, either a fixed 600 ms or through idleUntil, and started
 * activities are read from the shadow application. Tests not about the first-run guide save a rule
 * first, and each test gets a fresh database.
 */
package com.brisarex.magicnotice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.repository.ConfigRuleRepository;
import app.repository.DbTestSupport;
import app.text.MmkvHelper;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.guide.GuideDialog;
import com.brisarex.magicnotice.ui.dialog.FirstGuideDialog;
import com.brisarex.magicnotice.ui.dialog.PrivacyDialog;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.common.TestHostActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start (splash, consent, main screen) and the main screen's own jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        // Reset before each test, like the database, so no earlier test's dialog state carries
        // over.
        TestHostActivity.clearDialogThrottle();
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    /**
     * Unlike a plain idle, idleFor moves the looper's fake clock forward 50 ms per round, so
     * delayed posts eventually run; gives up after 20 s of real time.
     */
    static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
        }
    }

    /**
     * Returns the first fragment of that class in the activity's fragment manager, or null; dialog
     * fragments are found this way.
     */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        return null;
    }

    private static void saveRule(String name) {
        ConfigRuleModel rule = new ConfigRuleModel().setRuleName(name);
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRule(rule, cb));
    }

    /**
     * Takes the next started activity from the shadow application, so each call consumes one
     * start; null when none was started or the intent has no component.
     */
    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void startWithConsentOpensMainScreen() {
        // Stores consent up front, as an earlier agreement would.
        MmkvHelper.getInstance().putBoolean2("key_private", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(find(splash, PrivacyDialog.class));
        // 600 ms of looper time lets the splash's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(MainActivity.class.getName(), nextStarted());
        // The splash finishes itself once it has started the main screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startWithoutConsentAsksFirstAndAgreeingOpensMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PrivacyDialog dialog = find(splash, PrivacyDialog.class);
        assertNotNull(dialog);
        // Nothing starts until the user answers the dialog.
        assertNull(nextStarted());

        // tvPrivacy is the agree action: it stores the flag and then the main screen starts.
        dialog.requireDialog().findViewById(R.id.tvPrivacy).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(MmkvHelper.getInstance().getBoolean2("key_private", false));
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void decliningConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // tvExit declines: the splash finishes, nothing starts and the flag stays unset.
        find(splash, PrivacyDialog.class).requireDialog().findViewById(R.id.tvExit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
        assertFalse(MmkvHelper.getInstance().getBoolean2("key_private", false));
    }

    @Test
    public void pagerAndBottomNavigationStayInStep() {
        // A stored rule keeps the first-run guide from showing.
        saveRule("Mail");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);

        // The mapping is checked both ways: the config item is page 2, page 3 is the set item and
        // page 1 the scheduler item.
        navigation.setSelectedItemId(R.id.config);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertEquals(R.id.set, navigation.getSelectedItemId());
        pager.setCurrentItem(1);
        assertEquals(R.id.scheduler, navigation.getSelectedItemId());
    }

    @Test
    public void firstRunWithNoRulesShowsTheGuide() throws Exception {
        // No rule is saved, so the first-run guide path runs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> find(main, FirstGuideDialog.class) != null);

        // Cleared again before dismissing, so the guide dialog that follows can show.
        TestHostActivity.clearDialogThrottle();
        find(main, FirstGuideDialog.class).dismiss();
        idleUntil(() -> find(main, GuideDialog.class) != null);
        View step = find(main, GuideDialog.class).requireDialog().getWindow().getDecorView();
        TextView next = step.findViewWithTag("tv_info");
        // The first step's button shows the next label followed by (1/3), the first of three
        // steps.
        assertEquals(main.getString(R.string.guide_next) + " (1/3)", next.getText().toString());

        // Going on to the next step switches the main pager to page 1.
        next.performClick();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void bannerShowsWhileListenerAccessIsOffAndOpensItsSettings() {
        saveRule("Mail");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View banner = main.findViewById(R.id.cl_wran_tip);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(main.getString(R.string.notification_permission_not_open),
                ((TextView) main.findViewById(R.id.tv_warn_tip)).getText().toString());

        banner.performClick();
        // Clicking the banner starts the system's notification listener settings screen.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void bannerStaysHiddenWithListenerAccess() {
        saveRule("Mail");
        // Marks the app's listener service as enabled in the form the system stores it: package,
        // slash, full class name.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/com.brisarex.magicnotice.notice.MainNoticeListenerService");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, main.findViewById(R.id.cl_wran_tip).getVisibility());
    }

    @Test
    public void backGoesToTheLauncher() {
        saveRule("Mail");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Intent home = shadowOf(app).getNextStartedActivity();
        // Back starts the home screen instead of finishing the activity.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }
}
