/*
 * Tests ConfigRuleRepository against a fresh database per test. It covers saving a rule with typed
 * conditions and behaviours and reading it back, editing and deleting it, and ordering the list by
 * the "skey_sort_ids" string. It also covers listing open rules first with their hit counts,
 * searching by name and looking up by ids. Notification rows come from
 * NotificationRepositoryTest.save, and every call waits through DbTestSupport.await so each
 * assertion sees all earlier writes.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.text.MmkvHelper;

import com.brisarex.magicnotice.db.model.ConfigRuleData;
import com.brisarex.magicnotice.ui.model.BehaviorModel;
import com.brisarex.magicnotice.ui.model.ConditionsModel;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.behavior.ShockBehaviorModel;
import com.brisarex.magicnotice.ui.model.conditions.AppConditionsModel;
import com.brisarex.magicnotice.ui.model.conditions.TxtConditionsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigRuleRepositoryTest {
    /**
     * Resets the database singleton so each test starts with no rules, and runs Rx work on one
     * thread in start order.
     */
    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
    }

    /**
     * Restores the default Rx schedulers.
     */
    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    /**
     * A named rule with empty condition and behaviour lists; every other field keeps the model's
     * defaults.
     */
    private static ConfigRuleModel rule(String name) {
        ConfigRuleModel rule = new ConfigRuleModel();
        rule.setRuleName(name);
        rule.setConditions(new ArrayList<>());
        rule.setBehaviorModel(new ArrayList<>());
        return rule;
    }

    /**
     * Rule names in list order, so ordering assertions compare readable names instead of ids.
     */
    private static List<String> names(List<ConfigRuleModel> rules) {
        List<String> names = new ArrayList<>();
        for (ConfigRuleModel rule : rules) {
            names.add(rule.getRuleName());
        }
        return names;
    }

    @Test
    public void savedRuleReloadsWithItsConditionsAndBehaviours() {
        ConfigRuleModel rule = rule("codes");
        TxtConditionsModel txt = new TxtConditionsModel();
        txt.setTxtList(Arrays.asList("code", "verify"));
        AppConditionsModel app = new AppConditionsModel();
        app.setPackageNameList(Arrays.asList("com.example.sms"));
        // The loaded conditions are read back by index and cast to these subtypes, so both their
        // order and their concrete types must survive the save.
        rule.setConditions(Arrays.asList(txt, app));
        ShockBehaviorModel shock = new ShockBehaviorModel();
        // The test only checks that the pattern string comes back unchanged.
        shock.setTimePattern("1000;200");
        rule.setBehaviorModel(Arrays.asList(shock));
        rule.setCollect(true);
        rule.setTagColor("#0081FF");
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRule(rule, cb));

        List<ConfigRuleModel> rules = DbTestSupport.<List<ConfigRuleModel>>await(ConfigRuleRepository::getRules);
        assertEquals(1, rules.size());
        // The id is taken from the listed row. getRule must rebuild the full model, including the
        // flag, the tag color, the conditions and the behaviours.
        ConfigRuleModel loaded = DbTestSupport.<ConfigRuleModel>await(cb -> ConfigRuleRepository.getRule(rules.get(0).getId(), cb));
        assertEquals("codes", loaded.getRuleName());
        assertTrue(loaded.isCollect());
        assertEquals("#0081FF", loaded.getTagColor());
        List<ConditionsModel> conditions = loaded.getConditionList();
        assertEquals(Arrays.asList("code", "verify"), ((TxtConditionsModel) conditions.get(0)).getTxtList());
        assertEquals(Arrays.asList("com.example.sms"), ((AppConditionsModel) conditions.get(1)).getPackageNameList());
        List<BehaviorModel> behaviors = loaded.getBehaviorList();
        assertEquals("1000;200", ((ShockBehaviorModel) behaviors.get(0)).getTimePattern());

        // an edit keeps the id and replaces the row
        loaded.setRuleName("codes 2");
        // The loaded model already carries an id, so saving it replaces that row: the list still
        // holds one rule, now named "codes 2".
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRule(loaded, cb));
        assertEquals(Arrays.asList("codes 2"), names(DbTestSupport.<List<ConfigRuleModel>>await(ConfigRuleRepository::getRules)));

        // After deleteRule, getRules returns an empty list.
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.deleteRule(loaded.getId(), cb));
        assertTrue(DbTestSupport.<List<ConfigRuleModel>>await(ConfigRuleRepository::getRules).isEmpty());
    }

    @Test
    public void savedSortIdsComeFirstInTheirOrder() {
        ConfigRuleModel a = rule("A");
        ConfigRuleModel b = rule("B");
        ConfigRuleModel c = rule("C");
        // saveRules inserts the array in order and sets each model's id, which the next assertion
        // reads.
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRules(new ConfigRuleModel[]{a, b, c}, cb));
        // Ids must be positive and grow with insertion order, since both the default ordering and
        // the sort string are built from them.
        assertTrue(a.getId() > 0 && b.getId() > a.getId() && c.getId() > b.getId());
        // newest first without a saved order
        assertEquals(Arrays.asList("C", "B", "A"), names(DbTestSupport.<List<ConfigRuleModel>>await(ConfigRuleRepository::getRules)));

        // The string lists A then C, plus "x" (not a number) and 99 (no such rule). Those two are
        // skipped, listed rules come first in string order, and unlisted B follows in the default
        // newest-first order, giving A, C, B.
        MmkvHelper.getInstance().putString2("skey_sort_ids", a.getId() + ";" + c.getId() + ";x;99;");
        assertEquals(Arrays.asList("A", "C", "B"), names(DbTestSupport.<List<ConfigRuleModel>>await(ConfigRuleRepository::getRules)));
    }

    @Test
    public void openRulesComeFirstWithTheirHitCounts() {
        ConfigRuleModel closed = rule("closed");
        // Saved second, "closed" gets the higher id and would lead a newest-first list. Seeing
        // "open" first below therefore shows open rules are placed ahead regardless of id.
        closed.setOpen(false);
        ConfigRuleModel open = rule("open");
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRules(new ConfigRuleModel[]{open, closed}, cb));
        // Two notifications matched "open" and one matched no rule (null), which feeds the counts
        // checked below.
        NotificationRepositoryTest.save("com.a", "t", "c", open, System.currentTimeMillis());
        NotificationRepositoryTest.save("com.a", "t", "c", open, System.currentTimeMillis());
        NotificationRepositoryTest.save("com.a", "t", "c", null, System.currentTimeMillis());

        List<ConfigRuleModel> rules = DbTestSupport.<List<ConfigRuleModel>>await(ConfigRuleRepository::getRulesWithOpenFirst);
        assertEquals(Arrays.asList("open", "closed"), names(rules));
        // Each rule's filter count is the number of notifications saved with it: 2 for "open" and
        // 0 for "closed".
        assertEquals(2, rules.get(0).getFilterCount());
        assertEquals(0, rules.get(1).getFilterCount());
        // rule id 0: notifications no rule matched
        assertEquals(Integer.valueOf(1), DbTestSupport.<Integer>await(cb -> ConfigRuleRepository.getFilterCount(0, cb)));
    }

    @Test
    public void searchByNameAndLookupByIdsWithTheOtherBucket() {
        ConfigRuleModel sms = rule("SMS codes");
        ConfigRuleModel chat = rule("Chat");
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRules(new ConfigRuleModel[]{sms, chat}, cb));

        // "code" occurs in "SMS codes" but not in "Chat", so the search matches on text within the
        // name.
        assertEquals(Arrays.asList("SMS codes"), names(DbTestSupport.<List<ConfigRuleModel>>await(cb -> ConfigRuleRepository.searchRules("code", cb))));
        // An empty query applies no name filter and returns both rules.
        assertEquals(2, DbTestSupport.<List<ConfigRuleModel>>await(cb -> ConfigRuleRepository.searchRules("", cb)).size());

        // Asking for Chat's id and 0 returns two entries. Here Chat's row comes first, then an
        // entry with id 0 and a non-empty name: the bucket for notifications no rule matched,
        // which exists without a saved row.
        List<ConfigRuleData> data = DbTestSupport.<List<ConfigRuleData>>await(cb -> ConfigRuleRepository.getRuleDataByIds(Arrays.asList(chat.getId(), 0), cb));
        assertEquals(2, data.size());
        assertEquals("Chat", data.get(0).getName());
        assertEquals(0, data.get(1).getId());
        assertFalse(data.get(1).getName().isEmpty());
    }
}
