/*
 * Tests that the search screen filters saved notifications by keyword, rule, app package and a
 * date range, given either as intent extras or through date dialogs. setUp saves a "Bank" rule and
 * two notifications: "Payment 42" from com.bank under that rule, posted three days ago, and
 * "Hello" from com.chat with no rule, posted now. Each check opens the activity and polls until
 * the adapter's titles equal the expected list in order. With no filter the order is Hello then
 * Payment 42.
 */
package com.brisarex.magicnotice.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.repository.ConfigRuleRepository;
import app.repository.DbTestSupport;
import app.repository.NotificationRepository;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.notice.PipeTestSupport;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.adapter.NotificationAdapter;
import com.brisarex.magicnotice.ui.dialog.SelectDateDialog;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000; the L suffix keeps the arithmetic in
     * long.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Static and never reset, so each save gets a new id and key: the first save has id "1" and
     * key "key1", the next "2" and "key2".
     */
    private static int keySeq;
    private ConfigRuleModel bank;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        bank = new ConfigRuleModel().setRuleName("Bank");
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRules(new ConfigRuleModel[]{bank}, cb));
        long now = System.currentTimeMillis();
        save("com.bank", "Payment 42", bank, now - 3 * DAY);
        // A null rule leaves "Hello" outside every rule, so the ruleId search returns only
        // "Payment 42".
        save("com.chat", "Hello", null, now);
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    /** Saves a notification as the listener pipeline does. */
    private static void save(String pkg, String title, ConfigRuleModel rule, long postTime) {
        NotificationInfo info = new NotificationInfo();
        info.setPackageName(pkg);
        info.setId(String.valueOf(++keySeq));
        info.setKey("key" + keySeq);
        info.setTitle(title);
        info.setContent("text");
        info.setPostTime(postTime);
        DbTestSupport.<NotificationData>await(cb -> NotificationRepository.saveNotification(info, rule, cb));
    }

    /**
     * Builds an explicit intent to SearchActivity and copies the caller's extras onto it; an empty
     * Intent therefore opens an unfiltered search.
     */
    private static SearchActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtras(extras);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static List<String> titles(SearchActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_result);
        List<String> titles = new ArrayList<>();
        for (NotificationData data : ((NotificationAdapter) list.getAdapter()).getData()) {
            titles.add(data.getTitle());
        }
        return titles;
    }

    /**
     * Passes once the shown titles equal the given ones exactly, including their order.
     */
    private static void expect(SearchActivity activity, String... titles) {
        PipeTestSupport.waitUntil(() -> titles(activity).equals(Arrays.asList(titles)));
    }

    @Test
    public void findsSavedNotificationsByKeywordAppRuleAndDate() throws Exception {
        // The lowercase keyword "payment" finds the title "Payment 42", so the keyword match
        // ignores case.
        expect(open(new Intent().putExtra("keyword", "payment")), "Payment 42");
        expect(open(new Intent().putExtra("ruleId", bank.getId())), "Payment 42");

        ActivityController<SearchActivity> byApp = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("packageName", "com.chat")).setup();
        expect(byApp.get(), "Hello");
        // opened again on top (the detail dialog's app link): the new app replaces the old one
        byApp.newIntent(new Intent().putExtra("packageName", "com.bank"));
        expect(byApp.get(), "Payment 42");

        SearchActivity all = open(new Intent());
        expect(all, "Hello", "Payment 42");
        // 650 ms is longer than the 600 ms window in which a second dialog show is refused.
        Thread.sleep(650); // dialogs refuse a second show within 600 ms
        all.findViewById(R.id.tv_filter_start_date).performClick();
        PipeTestSupport.waitUntil(() -> dateDialog(all) != null);
        // Setting the start date to today keeps "Hello", posted today, and drops "Payment 42",
        // posted three days back.
        dateDialog(all).setSelectTime(System.currentTimeMillis());
        dateDialog(all).getDialog().findViewById(R.id.tv_confirm).performClick();
        expect(all, "Hello");

        // an end before the start gives the same range the other way round
        Thread.sleep(650);
        all.findViewById(R.id.tv_filter_end_date).performClick();
        PipeTestSupport.waitUntil(() -> dateDialog(all) != null);
        // The end date is set three days back while the start is today; because the range is taken
        // the other way round, both notifications fall inside it again.
        dateDialog(all).setSelectTime(System.currentTimeMillis() - 3 * DAY);
        dateDialog(all).getDialog().findViewById(R.id.tv_confirm).performClick();
        expect(all, "Hello", "Payment 42");
    }

    /**
     * Returns the SelectDateDialog that is currently showing, or null. Checking isShowing skips an
     * earlier date dialog that may still be held by the fragment manager.
     */
    private static SelectDateDialog dateDialog(SearchActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectDateDialog && ((SelectDateDialog) fragment).isShowing()) return (SelectDateDialog) fragment;
        }
        return null;
    }
}
