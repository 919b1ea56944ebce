/*
 * Robolectric tests that drive incoming-call handling end to end: each test saves a rule whose one
 * phone condition lists a single number and whose one behaviour vibrates, then sends the system
 * phone-state broadcast and reads back the vibration pattern. saveRule must run first, because it
 * waits until the notification processor's registry holds the new rule. ring then broadcasts and
 * polls the notification repository until the call is stored under the expected rule id. The
 * database is set up fresh before each test and torn down after, so rules and stored calls do not
 * carry over between tests.
 */
package com.brisarex.magicnotice.config.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import app.notice.filter.NotificationProcessor;
import app.repository.ConfigRuleRepository;
import app.repository.DbTestSupport;
import app.repository.NotificationRepository;

import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.notice.PipeTestSupport;
import com.brisarex.magicnotice.ui.model.BehaviorModel;
import com.brisarex.magicnotice.ui.model.ConditionsModel;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.PhoneInfo;
import com.brisarex.magicnotice.ui.model.behavior.ShockBehaviorModel;
import com.brisarex.magicnotice.ui.model.conditions.PhoneConditionsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * A ringing call, as the system broadcasts it to the receivers the app's start registers, reaching
 * a rule with a phone condition.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCallReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    /**
     * Saves one rule with a phone condition for 5550100 and a vibration behaviour; include decides
     * whether that number is the one that triggers the rule (true) or the one excluded from it
     * (false), as the two tests show.
     */
    private ConfigRuleModel saveRule(boolean include) {
        PhoneConditionsModel phone = new PhoneConditionsModel();
        phone.setFilterType(include);
        phone.getDataList().add(new PhoneInfo("Bank", "5550100"));
        ShockBehaviorModel shock = new ShockBehaviorModel();
        // The pattern string "0;300" is what the tests later read back from the vibrator as {0,
        // 300}.
        shock.setTimePattern("0;300");
        ConfigRuleModel rule = new ConfigRuleModel().setRuleName("Calls")
                .setConditions(Collections.<ConditionsModel>singletonList(phone))
                .setBehaviorModel(Collections.<BehaviorModel>singletonList(shock));
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRules(new ConfigRuleModel[]{rule}, cb));
        // Reset after the save, then poll until the registry finds the rule's id, so a broadcast
        // sent next cannot reach the processor before the rule is loaded.
        NotificationProcessor.getInstance().reset();
        PipeTestSupport.waitUntil(() -> NotificationProcessor.getInstance().getRegistry().findRuleById(rule.getId()) != null);
        return rule;
    }

    /** Sends the ringing broadcast and waits until the call is saved under the given rule id. */
    private long[] ring(String number, int ruleId) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        PipeTestSupport.waitUntil(() -> !DbTestSupport.<List<NotificationData>>await(
                cb -> NotificationRepository.getNotificationsByPage(ruleId, 1, 20, cb)).isEmpty());
        // The shadow vibrator reports the last pattern it was given, or null if nothing has
        // vibrated yet, so the result only means something in the order the tests call ring.
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getPattern();
    }

    @Test
    public void callFromASavedNumberVibrates() {
        ConfigRuleModel rule = saveRule(true);
        // 5550199 is not the saved number, so under an include filter the call is expected under
        // rule id 0 and nothing vibrates.
        assertNull(ring("5550199", 0));
        assertArrayEquals(new long[]{0, 300}, ring("5550100", rule.getId()));
    }

    @Test
    public void excludedNumberDoesNotVibrateAndOthersDo() {
        ConfigRuleModel rule = saveRule(false);
        // With an exclude filter the saved number is the one that must not vibrate, while any
        // other number, 5550199 here, triggers the rule.
        assertNull(ring("5550100", 0));
        assertArrayEquals(new long[]{0, 300}, ring("5550199", rule.getId()));
    }
}
