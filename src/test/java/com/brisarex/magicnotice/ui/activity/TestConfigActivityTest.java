/*
 * Tests the rule tester from start to finish. setUp saves one rule, "Codes", with a single text
 * condition and no behaviours. Each test stores one notification with no rule, picks it on
 * SelectNoticeActivity, and delivers the returned intent to TestConfigActivity through
 * onActivityResult with request code 1001. runOn waits for the title field to fill, clicks the
 * test button and waits for the result text. The third test destroys the activity right after
 * starting a run and checks that the loading indicator still ends hidden.
 */
package com.brisarex.magicnotice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.repository.ConfigRuleRepository;
import app.repository.DbTestSupport;
import app.repository.NotificationRepository;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.notice.PipeTestSupport;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.adapter.TestLogAdapter;
import com.brisarex.magicnotice.ui.model.BehaviorModel;
import com.brisarex.magicnotice.ui.model.ConditionsModel;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.TestLogInfo;
import com.brisarex.magicnotice.ui.model.conditions.TxtConditionsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The rule tester: a stored notification picked on the select screen is run against the saved
 * rules, and the log shows which rule matched or which condition failed.
 */
@RunWith(RobolectricTestRunner.class)
public class TestConfigActivityTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        ConfigRuleModel rule = new ConfigRuleModel();
        rule.setRuleName("Codes");
        TxtConditionsModel txt = new TxtConditionsModel();
        // "Your code is 1234" matches this condition and "Lunch at noon" does not, as the two
        // tests below show.
        txt.setTxtList(new ArrayList<>(Arrays.asList("C-*:code")));
        rule.setConditions(new ArrayList<>(Arrays.<ConditionsModel>asList(txt)));
        // An empty behaviour list keeps the rule to its condition alone.
        rule.setBehaviorModel(new ArrayList<BehaviorModel>());
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRule(rule, cb));
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    /**
     * Runs every task queued on the main looper so posted UI work completes before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Id is always "1", but the key comes from the content's hash, so different contents get
     * different keys. A null rule stores the notification without a rule match, leaving the tester
     * to decide.
     */
    private static NotificationData store(String content) {
        NotificationInfo info = new NotificationInfo();
        info.setPackageName("com.example.sms");
        info.setId("1");
        info.setKey("k" + content.hashCode());
        info.setTitle("Bank");
        info.setContent(content);
        info.setPostTime(System.currentTimeMillis());
        return DbTestSupport.await(cb -> NotificationRepository.saveNotification(info, null, cb));
    }

    /** Picks the first row of the select screen and returns the intent it answers with. */
    private static Intent pickFirstNotice() {
        // The select screen lists stored notifications; each test stores one, so the first row is
        // that one.
        SelectNoticeActivity select = Robolectric.buildActivity(SelectNoticeActivity.class).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_result);
        PipeTestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Measure and layout create the view holder at position 0 so it can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a row finishes the select screen with RESULT_OK and puts the picked
        // notification in the result intent.
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        return shadowOf(select).getResultIntent();
    }

    private static TestConfigActivity runOn(Intent picked) {
        TestConfigActivity tester = Robolectric.buildActivity(TestConfigActivity.class).setup().get();
        // Idling first lets the tester finish its setup work before the pick result arrives.
        idle();
        // Calls onActivityResult directly with request code 1001, as the platform would when the
        // select screen returns.
        tester.onActivityResult(1001, Activity.RESULT_OK, picked);
        // A filled title field shows that the picked notification has been loaded into the form.
        PipeTestSupport.waitUntil(() -> ((EditText) tester.findViewById(R.id.etTitle)).getText().length() > 0);
        tester.findViewById(R.id.llConfigTest).performClick();
        TextView result = tester.findViewById(R.id.tvTestResult);
        // The run is done once the result text is set.
        PipeTestSupport.waitUntil(() -> result.getText().length() > 0);
        return tester;
    }

    @Test
    public void storedNotificationMatchesTheSavedRule() {
        store("Your code is 1234");
        TestConfigActivity tester = runOn(pickFirstNotice());

        // On a match the result text names the matching rule.
        assertTrue(((TextView) tester.findViewById(R.id.tvTestResult)).getText().toString().contains("Codes"));
        TestLogAdapter log = (TestLogAdapter) ((RecyclerView) tester.findViewById(R.id.rvLog)).getAdapter();
        // The first log row is for Codes, marked matched, with one log item for its single
        // condition.
        TestLogInfo row = log.getItem(0);
        assertTrue(row.isResult());
        assertEquals(1, row.getLogItemInfoList().size());
    }

    @Test
    public void otherNotificationReportsTheFailingCondition() {
        store("Lunch at noon");
        TestConfigActivity tester = runOn(pickFirstNotice());

        // On a failed match the result text does not name Codes, but the log row for Codes is
        // still listed.
        assertFalse(((TextView) tester.findViewById(R.id.tvTestResult)).getText().toString().contains("Codes"));
        TestLogAdapter log = (TestLogAdapter) ((RecyclerView) tester.findViewById(R.id.rvLog)).getAdapter();
        TestLogInfo row = log.getItem(0);
        assertEquals("Codes", row.getName());
        assertFalse(row.isResult());
        // The first item of that row, the text condition, is marked failed.
        assertFalse(row.getLogItemInfoList().get(0).isResult());
    }

    @Test
    public void closingTheTesterMidRunStopsItQuietly() {
        store("Your code is 1234");
        Intent picked = pickFirstNotice();
        ActivityController<TestConfigActivity> controller = Robolectric.buildActivity(TestConfigActivity.class).setup();
        idle();
        TestConfigActivity tester = controller.get();
        tester.onActivityResult(1001, Activity.RESULT_OK, picked);
        PipeTestSupport.waitUntil(() -> ((EditText) tester.findViewById(R.id.etTitle)).getText().length() > 0);
        tester.findViewById(R.id.llConfigTest).performClick();
        // Pausing, stopping and destroying right after the run starts checks that the run ends
        // without an exception once the activity is gone.
        controller.pause().stop().destroy();
        TextView result = tester.findViewById(R.id.tvTestResult);
        // Even after destroy the result text gets set, and the loading indicator ends up GONE.
        PipeTestSupport.waitUntil(() -> result.getText().length() > 0);
        assertEquals(View.GONE, tester.findViewById(R.id.ivLoad).getVisibility());
    }
}
