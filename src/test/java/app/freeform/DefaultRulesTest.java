/*
 * Exercises DefaultRules against a fresh database. initDefaultRules seeds rules, tabs and one
 * exact reminder on first run, and a repeat run adds nothing. initSmsSortRule, run without the
 * defaults, inserts an SMS rule and puts its id at the front of the saved sort-order string. Each
 * repository call goes through DbTestSupport.await, so background writes and main-looper callbacks
 * finish before the assertions read.
 */
package app.freeform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.repository.ConfigRuleRepository;
import app.repository.DbTestSupport;
import app.repository.RemindRepository;
import app.repository.TabRepository;
import app.text.MmkvHelper;

import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.RemindInfo;
import com.brisarex.magicnotice.ui.model.TabInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultRulesTest {
    /**
     * Clears the database singleton and routes Rx io and new-thread work onto one thread, so
     * writes run in the order they were started.
     */
    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
    }

    /**
     * Restores the default Rx schedulers so later tests are not left on the single-thread
     * handlers.
     */
    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    @Test
    public void firstRunCreatesRulesTabsAndReminderOnce() {
        // Blocks until the callback fires, so the reads below see every row the first run wrote.
        DbTestSupport.<Boolean>await(DefaultRules::initDefaultRules);
        List<ConfigRuleModel> rules = DbTestSupport.<List<ConfigRuleModel>>await(ConfigRuleRepository::getRules);
        assertEquals(5, rules.size());
        List<TabInfo> tabs = DbTestSupport.<List<TabInfo>>await(TabRepository::getTabs);
        // the two built-in tabs, then all records, SMS and clipboard content
        assertEquals(5, tabs.size());
        List<RemindInfo> reminds = DbTestSupport.<List<RemindInfo>>await(cb -> RemindRepository.getRemindPage(1, cb));
        assertEquals(1, reminds.size());
        assertEquals(RemindInfo.TYPE_EXACT, reminds.get(0).getRemindType());

        // the SMS tab points at the SMS rule
        TabInfo smsTab = tabs.get(3);
        // The SMS tab's first relation id must name an existing rule; getRule returning a model
        // with that same id proves the link.
        int smsRuleId = smsTab.getRelationIdList().get(0);
        assertEquals(smsRuleId, DbTestSupport.<ConfigRuleModel>await(cb -> ConfigRuleRepository.getRule(smsRuleId, cb)).getId());
        // The last tab filters by keywords instead of rule ids, so it must carry at least one
        // keyword.
        assertTrue(tabs.get(4).getKeywordInfoList().size() > 0);

        // a second start adds nothing, and the reminder flow no longer adds an SMS rule
        DefaultRules.initDefaultRules(null);
        DefaultRules.initSmsSortRule(null);
        // The two calls above pass null callbacks and are not awaited. Idling the main looper runs
        // their queued main-thread work. The reads below are queued on the same single worker
        // thread behind them, so the counts include anything they wrote.
        shadowOf(Looper.getMainLooper()).idle();
        // Still five rules and five tabs, so neither the repeat initDefaultRules call nor
        // initSmsSortRule added a row once the defaults existed.
        assertEquals(5, DbTestSupport.<List<ConfigRuleModel>>await(ConfigRuleRepository::getRules).size());
        assertEquals(5, DbTestSupport.<List<TabInfo>>await(TabRepository::getTabs).size());
    }

    @Test
    public void smsRuleGoesFirstWhenDefaultsWereNotCreated() {
        // A user rule saved before any defaults, listed alone in a sort string of "<id>;".
        ConfigRuleModel mine = new ConfigRuleModel().setRuleName("mine");
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRules(new ConfigRuleModel[]{mine}, cb));
        // "skey_sort_ids" holds rule ids in display order, each followed by ";".
        MmkvHelper.getInstance().putString2("skey_sort_ids", mine.getId() + ";");

        // Without the defaults, the SMS rule is inserted and its id prepended. For example, if
        // "mine" has id 1 and the SMS rule id 2, "1;" becomes "2;1;".
        DbTestSupport.<Boolean>await(DefaultRules::initSmsSortRule);
        List<ConfigRuleModel> rules = DbTestSupport.<List<ConfigRuleModel>>await(ConfigRuleRepository::getRules);
        // getRules follows the saved sort string, so the new SMS rule comes first and "mine"
        // second.
        assertEquals(2, rules.size());
        assertEquals(rules.get(0).getId() + ";" + mine.getId() + ";", MmkvHelper.getInstance().getString2("skey_sort_ids", ""));
        assertEquals("mine", rules.get(1).getRuleName());
    }
}
