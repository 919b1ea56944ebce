/*
 * Checks how TabRepository.getTabs merges two built-in tabs, ids -2 and -1, with tabs saved in the
 * database. It also checks how the order, open flags and per-tab keywords stored through
 * MmkvHelper change that list. saveTab refuses a name already in use, both when adding and when
 * renaming. update and deleteTab change the stored row, and the next getTabs shows the change.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.text.GsonUtils;
import app.text.MmkvHelper;

import com.brisarex.magicnotice.ui.model.TabInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabRepositoryTest {
    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    private static List<Integer> ids(List<TabInfo> tabs) {
        List<Integer> ids = new ArrayList<>();
        for (TabInfo tab : tabs) {
            ids.add(tab.getId());
        }
        return ids;
    }

    /**
     * An open tab whose relation string "3," is read back by getRelationIdList as the single id 3.
     */
    private static TabInfo newTab(String name) {
        TabInfo tab = new TabInfo();
        tab.setTabName(name);
        tab.setOpenFlag(1);
        tab.setRelationIds("3,");
        return tab;
    }

    @Test
    public void builtInAndUserTabsWithSavedOrderFlagsAndUniqueNames() {
        // With no saved tabs and no stored order, only the built-in tabs appear, -2 then -1, both
        // open.
        List<TabInfo> tabs = DbTestSupport.<List<TabInfo>>await(TabRepository::getTabs);
        assertEquals(Arrays.asList(-2, -1), ids(tabs));
        assertEquals(1, tabs.get(0).getOpenFlag());
        assertEquals(1, tabs.get(1).getOpenFlag());

        assertTrue(DbTestSupport.<Boolean>await(cb -> TabRepository.saveTab(newTab("Work"), cb)));
        // A second "Work" is refused with false and no row is added; "Home" is then accepted.
        assertFalse(DbTestSupport.<Boolean>await(cb -> TabRepository.saveTab(newTab("Work"), cb)));
        assertTrue(DbTestSupport.<Boolean>await(cb -> TabRepository.saveTab(newTab("Home"), cb)));
        tabs = DbTestSupport.<List<TabInfo>>await(TabRepository::getTabs);
        // Saved tabs follow the built-in ones, so the first saved tab, Work, sits at index 2.
        TabInfo work = tabs.get(2);
        assertEquals("Work", work.getTabName());
        assertEquals(Arrays.asList(3), work.getRelationIdList());
        // renaming to a free name keeps the row; to a taken one is refused
        work.setTabName("Office");
        assertTrue(DbTestSupport.<Boolean>await(cb -> TabRepository.saveTab(work, cb)));
        work.setTabName("Home");
        assertFalse(DbTestSupport.<Boolean>await(cb -> TabRepository.saveTab(work, cb)));

        // what the tab manager writes for order, built-in open flags and built-in keywords
        MmkvHelper.getInstance().putString2("skey_sort_tab_ids", work.getId() + ";-1;");
        // Only -2 is listed among the built-in tabs, and after this -2 reads as open (1) while -1
        // reads as closed (0).
        MmkvHelper.getInstance().putString2("skey_tab_open_flag", "-2;");
        TabInfo keywords = new TabInfo();
        keywords.setShowKeyWord("[{\"word\":\"code\",\"color\":\"#FF0000\"}]");
        // Keywords for a built-in tab are stored as a TabInfo in JSON, under a key ending in that
        // tab's id. getTabs exposes them through getKeywordInfoList.
        MmkvHelper.getInstance().putString2("skey_tab_keyword_config_-2", GsonUtils.toJson(keywords));
        tabs = DbTestSupport.<List<TabInfo>>await(TabRepository::getTabs);
        assertEquals(Arrays.asList(work.getId(), -1, -2, work.getId() + 1), ids(tabs));
        assertEquals("Office", tabs.get(0).getTabName());
        assertEquals(0, tabs.get(1).getOpenFlag());
        assertEquals(1, tabs.get(2).getOpenFlag());
        assertEquals("code", tabs.get(2).getKeywordInfoList().get(0).getWord());

        TabInfo office = tabs.get(0);
        office.setOpenFlag(0);
        // Closing a saved tab through update persists, and the next getTabs shows open flag 0.
        DbTestSupport.<Boolean>await(cb -> TabRepository.update(office, cb));
        assertEquals(0, DbTestSupport.<List<TabInfo>>await(TabRepository::getTabs).get(0).getOpenFlag());
        // Deleting Office leaves the remaining tabs in the stored order: -1, -2, then Home.
        DbTestSupport.<Boolean>await(cb -> TabRepository.deleteTab(office, cb));
        assertEquals(Arrays.asList(-1, -2, work.getId() + 1), ids(DbTestSupport.<List<TabInfo>>await(TabRepository::getTabs)));
    }
}
