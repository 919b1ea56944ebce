/*
 * Tests the per-rule notification lists, checking that only notifications saved under the chosen
 * rule appear. setUp saves two rules and reads them back to get their stored ids. It then stores
 * two notifications under "Mail" and one under the other rule. Each test opens a screen or the
 * float window with the Mail rule's id, and rowsOf polls the list's adapter because rows arrive
 * after the view is built. DbTestSupport sets up the database before each test and tears it down
 * after.
 */
package com.brisarex.magicnotice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.repository.ConfigRuleRepository;
import app.repository.DbTestSupport;
import app.repository.NotificationRepository;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.notice.PipeTestSupport;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.window.NotReadView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The per-rule notification lists: the rule-hit history and the unread list, as a screen and as
 * the float window.
 */
@RunWith(RobolectricTestRunner.class)
public class RuleHitListActivityTest {
    /**
     * Holds the Mail rule as read back from the repository, so getId() returns the stored id that
     * the tests put into intents and into the window setup.
     */
    private ConfigRuleModel mail;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        mail = new ConfigRuleModel().setRuleName("Mail");
        ConfigRuleModel[] both = {mail, new ConfigRuleModel().setRuleName("Other")};
        // saveRules reports through a callback; await blocks until that callback delivers, so the
        // rules are stored before they are read back.
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRules(both, cb));
        List<ConfigRuleModel> rules = DbTestSupport.await(ConfigRuleRepository::getRules);
        // The read-back order is not assumed: whichever of the first two entries is named "Mail"
        // is used, and 1 - mailIndex picks the other (0 gives 1, 1 gives 0). This relies on
        // exactly two rules coming back.
        int mailIndex = rules.get(0).getRuleName().equals("Mail") ? 0 : 1;
        mail = rules.get(mailIndex);
        // Two notifications go to Mail and one to the other rule, so a list filtered to Mail
        // should show 2 rows rather than 3.
        store("a", mail);
        store("b", mail);
        store("c", rules.get(1 - mailIndex));
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    /**
     * The key doubles as id, key and title/content suffix, and every notification shares one
     * package name and a current post time, so the rule passed in is the only thing that separates
     * them.
     */
    private static void store(String key, ConfigRuleModel rule) {
        NotificationInfo info = new NotificationInfo();
        info.setPackageName("com.example.mail");
        info.setId(key);
        info.setKey(key);
        info.setTitle("T " + key);
        info.setContent("C " + key);
        info.setPostTime(System.currentTimeMillis());
        DbTestSupport.<NotificationData>await(cb -> NotificationRepository.saveNotification(info, rule, cb));
    }

    /**
     * Waits until at least the expected number of rows is present, then returns the actual count,
     * so rows beyond the expected number still make the caller's assertEquals fail.
     */
    private static int rowsOf(RecyclerView list, int expected) {
        PipeTestSupport.waitUntil(() -> list.getAdapter().getItemCount() >= expected);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void hitListShowsOnlyThatRulesNotifications() {
        Intent intent = new Intent().putExtra("ruleId", mail.getId());
        RuleHitListActivity activity = Robolectric.buildActivity(RuleHitListActivity.class, intent).setup().get();
        assertEquals(2, rowsOf(activity.findViewById(R.id.rv_notice_list), 2));
    }

    @Test
    public void unreadScreenAndWindowShowTheLatestUnread() {
        // With unReadNum set to 1, the screen lists one row even though Mail holds two
        // notifications.
        Intent intent = new Intent().putExtra("ruleId", mail.getId()).putExtra("unReadNum", 1);
        NotReadListActivity screen = Robolectric.buildActivity(NotReadListActivity.class, intent).setup().get();
        RecyclerView screenList = screen.findViewById(R.id.rv_notice_list);
        assertEquals(1, rowsOf(screenList, 1));

        List<String> read = new ArrayList<>();
        NotReadView window = new NotReadView(RuntimeEnvironment.getApplication());
        // The window is given a count of 5, more than the two stored, so both Mail rows show. The
        // callback records the notification id on an action and "closed" on close, so the order of
        // entries in read shows the order of events.
        window.setup(mail.getId(), 5, new NotReadView.Callback() {
            @Override
            public void onAction(String ntId, boolean isGo) {
                read.add(ntId);
            }

            @Override
            public void onClose() {
                read.add("closed");
            }
        });
        window.show();
        RecyclerView list = window.findViewById(R.id.rv_notice_list);
        assertEquals(2, rowsOf(list, 2));
        // Measure and layout create the view holders that findViewHolderForAdapterPosition needs:
        // the width is exactly 1080 and the height is unspecified so every row gets laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Clicking the first row should report exactly one action and remove that row, taking the
        // list from 2 rows to 1.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, read.size());
        assertEquals(1, list.getAdapter().getItemCount());
        // Close is clicked after the row action, so "closed" is expected at index 1 of read.
        window.findViewById(R.id.iv_close).performClick();
        assertEquals("closed", read.get(1));
    }
}
