/*
 * Tests NotificationRepository's tab paging, unread counts, search, bulk delete and single-row
 * operations. Each test starts with a fresh database holding rule "R" and rule "L", whose collect
 * flag makes rows saved with it locked. The save helpers build a NotificationInfo with a distinct
 * id and key and store it through saveNotification, returning the stored row;
 * ConfigRuleRepositoryTest reuses them. Tabs are built in memory only: id -2 means all rows, -1
 * the locked rows, and any other id filters by its rule ids and packages within a day range.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.brisarex.magicnotice.db.model.CountInfo;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.db.model.Page;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.TabInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationRepositoryTest {
    /**
     * One day in milliseconds, used to post rows days before or after now.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Incremented before each save, so every notification gets its own id and "key<n>" key.
     */
    private static int keySeq;

    private ConfigRuleModel ruleR;
    private ConfigRuleModel ruleLocked;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        ruleR = new ConfigRuleModel().setRuleName("R");
        ruleLocked = new ConfigRuleModel().setRuleName("L");
        // Rows saved with this rule are locked. The collected tab, the unread counts and bulk
        // delete all depend on that.
        ruleLocked.setCollect(true);
        // saveRules sets both ids here; the tab relation strings below are built from them.
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRules(new ConfigRuleModel[]{ruleR, ruleLocked}, cb));
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    /** Saves a notification as the listener pipeline does. */
    static NotificationData save(String pkg, String title, String content, ConfigRuleModel rule, long postTime) {
        // Same as the full helper, with no picture.
        return save(pkg, title, content, rule, postTime, null);
    }

    /**
     * A non-null picture is written to a file whose path the stored row keeps; the bulk-delete
     * test checks those files.
     */
    static NotificationData save(String pkg, String title, String content, ConfigRuleModel rule, long postTime, Bitmap picture) {
        NotificationInfo info = new NotificationInfo();
        info.setPackageName(pkg);
        // Both id and key come from the counter, so identical title and content still make
        // separate notifications.
        info.setId(String.valueOf(++keySeq));
        info.setKey("key" + keySeq);
        info.setTitle(title);
        info.setContent(content);
        info.setPostTime(postTime);
        info.setPictureBitmap(picture);
        return DbTestSupport.<NotificationData>await(cb -> NotificationRepository.saveNotification(info, rule, cb));
    }

    private static List<Integer> ids(Page<NotificationData> page) {
        return ids(page.getDataList());
    }

    private static List<Integer> ids(List<NotificationData> list) {
        List<Integer> ids = new ArrayList<>();
        for (NotificationData data : list) {
            ids.add(data.getId());
        }
        return ids;
    }

    /**
     * relationIds and relationPkgs are comma-separated; a trailing comma or none is accepted. Date
     * offset 0 keeps only today's rows, -1 drops the date limit, and 7 still includes rows posted
     * today.
     */
    private static TabInfo tab(int id, int dateOffset, String ruleIds, String pkgs) {
        TabInfo tab = new TabInfo();
        tab.setId(id);
        tab.setRelationDateOffset(dateOffset);
        tab.setRelationIds(ruleIds);
        tab.setRelationPkgs(pkgs);
        return tab;
    }

    /**
     * Runs fillNotReadCounts on a one-tab list and returns the count it set on that tab.
     */
    private static int unread(TabInfo tab) {
        return DbTestSupport.<List<TabInfo>>await(cb -> NotificationRepository.fillNotReadCounts(Collections.singletonList(tab), cb)).get(0).getNotReadCount();
    }

    @Test
    public void pagesPerTab() {
        long now = System.currentTimeMillis();
        // Saved in order old (3 days ago, R, com.a), locked (L, com.b), fresh (R, com.a), other
        // (no rule, com.c), so their ids rise in that order.
        NotificationData old = save("com.a", "old", "x", ruleR, now - 3 * DAY);
        NotificationData locked = save("com.b", "locked", "x", ruleLocked, now);
        NotificationData fresh = save("com.a", "fresh", "x", ruleR, now);
        NotificationData other = save("com.c", "other", "x", null, now);

        // tab -2 (all): newest first from the top, then only what came in above the first row
        Page<NotificationData> all = DbTestSupport.<Page<NotificationData>>await(cb -> NotificationRepository.loadLatestPage(Integer.MAX_VALUE, 20, cb));
        // A cursor of Integer.MAX_VALUE starts at the top; rows come highest id first, and
        // getCount reports all four.
        assertEquals(Arrays.asList(other.getId(), fresh.getId(), locked.getId(), old.getId()), ids(all));
        assertEquals(4, all.getCount());
        NotificationData newer = save("com.c", "newer", "x", null, now);
        NotificationData newest = save("com.c", "newest", "x", null, now);
        // With the top row as cursor, this returns only rows with a higher id than it: newest,
        // then newer.
        Page<NotificationData> refresh = DbTestSupport.<Page<NotificationData>>await(cb -> NotificationRepository.loadOlderPage(other.getId(), 20, cb));
        assertEquals(Arrays.asList(newest.getId(), newer.getId()), ids(refresh));
        // load more below a cursor
        Page<NotificationData> more = DbTestSupport.<Page<NotificationData>>await(cb -> NotificationRepository.loadLatestPage(locked.getId(), 20, cb));
        assertEquals(Arrays.asList(old.getId()), ids(more));

        // tab -1 (collected): locked rows only
        Page<NotificationData> top = DbTestSupport.<Page<NotificationData>>await(cb -> NotificationRepository.loadTopPage(Integer.MAX_VALUE, 20, cb));
        assertEquals(Arrays.asList(locked.getId()), ids(top));
        NotificationData locked2 = save("com.b", "locked2", "x", ruleLocked, now);
        // Only locked rows with an id above the cursor, which is just locked2.
        Page<NotificationData> topRefresh = DbTestSupport.<Page<NotificationData>>await(cb -> NotificationRepository.loadNewerPage(locked.getId(), 20, cb));
        assertEquals(Arrays.asList(locked2.getId()), ids(topRefresh));

        // user tab: its rules and packages, from today back by the date offset
        TabInfo today = tab(5, 0, ruleR.getId() + ",", "com.a,");
        // Rule R, package com.a, today only: fresh qualifies, while old, from 3 days back, falls
        // outside the range.
        Page<NotificationData> tabPage = DbTestSupport.<Page<NotificationData>>await(cb -> NotificationRepository.loadTabPageLatest(Integer.MAX_VALUE, 20, today, cb));
        assertEquals(Arrays.asList(fresh.getId()), ids(tabPage));
        TabInfo anyDate = tab(5, -1, ruleR.getId() + ",", "com.a,");
        tabPage = DbTestSupport.<Page<NotificationData>>await(cb -> NotificationRepository.loadTabPageLatest(Integer.MAX_VALUE, 20, anyDate, cb));
        // Offset -1 lifts the date limit, adding old after fresh.
        assertEquals(Arrays.asList(fresh.getId(), old.getId()), ids(tabPage));
        TabInfo byPackage = tab(6, 7, "", "com.c,com.b");
        // Empty rule ids, packages com.c and com.b, page size 2. Of other, newer, newest, locked
        // and locked2, the two highest ids are locked2 and newest.
        tabPage = DbTestSupport.<Page<NotificationData>>await(cb -> NotificationRepository.loadTabPageLatest(Integer.MAX_VALUE, 2, byPackage, cb));
        assertEquals(Arrays.asList(locked2.getId(), newest.getId()), ids(tabPage));
        // loadTabPage with newer as cursor returns the tab's rows with a higher id: locked2 then
        // newest.
        tabPage = DbTestSupport.<Page<NotificationData>>await(cb -> NotificationRepository.loadTabPage(newer.getId(), 20, byPackage, cb));
        assertEquals(Arrays.asList(locked2.getId(), newest.getId()), ids(tabPage));
    }

    @Test
    public void unreadCountsPerTabDropAsPagesAreRead() {
        long now = System.currentTimeMillis();
        save("com.a", "old", "x", ruleR, now - 3 * DAY);
        save("com.b", "locked", "x", ruleLocked, now);
        save("com.a", "fresh", "x", ruleR, now);
        save("com.c", "other", "x", null, now);
        // Tab -2 counts every row, -1 the locked rows, and tab 5 rule R's rows from today only.
        TabInfo all = tab(-2, -1, null, null);
        TabInfo collected = tab(-1, -1, null, null);
        TabInfo mine = tab(5, 0, ruleR.getId() + ",", "");

        // All four rows start unread. The collected tab sees only locked, and tab 5 sees only
        // fresh because old is outside today.
        assertEquals(4, unread(all));
        assertEquals(1, unread(collected));
        assertEquals(1, unread(mine));

        // Loading the collected page marks its row read, dropping collected to 0 and all to 3.
        DbTestSupport.<Page<NotificationData>>await(cb -> NotificationRepository.loadTopPage(Integer.MAX_VALUE, 20, cb));
        assertEquals(0, unread(collected));
        assertEquals(3, unread(all));
        // Loading tab 5's page marks fresh read: tab 5 drops to 0 and all to 2.
        DbTestSupport.<Page<NotificationData>>await(cb -> NotificationRepository.loadTabPageLatest(Integer.MAX_VALUE, 20, mine, cb));
        assertEquals(0, unread(mine));
        assertEquals(2, unread(all));
    }

    @Test
    public void searchesByKeywordPackageRuleAndDates() {
        long now = System.currentTimeMillis();
        NotificationData payment = save("com.a", "Payment received", "x", ruleR, now - 2 * DAY);
        NotificationData later = save("com.b", "note", "pay later", null, now);
        NotificationData hello = save("com.a", "hello", "x", ruleR, now);

        // Arguments are keyword, package, rule id (-1 for any), start day, end day (0 for no
        // bound) and page number. "pay" matches the title "Payment received" and the content "pay
        // later", so both fields are searched and case is ignored here; the newest row comes
        // first.
        assertEquals(Arrays.asList(later.getId(), payment.getId()),
                ids(DbTestSupport.<List<NotificationData>>await(cb -> NotificationRepository.searchNotifications("pay", null, -1, 0, 0, 1, cb))));
        // An empty keyword applies no text filter, leaving both com.a rows.
        assertEquals(Arrays.asList(hello.getId(), payment.getId()),
                ids(DbTestSupport.<List<NotificationData>>await(cb -> NotificationRepository.searchNotifications("", "com.a", -1, 0, 0, 1, cb))));
        // Keyword and package combine: only payment is com.a and contains "pay".
        assertEquals(Arrays.asList(payment.getId()),
                ids(DbTestSupport.<List<NotificationData>>await(cb -> NotificationRepository.searchNotifications("pay", "com.a", -1, 0, 0, 1, cb))));
        // A null keyword with rule R returns R's two rows.
        assertEquals(Arrays.asList(hello.getId(), payment.getId()),
                ids(DbTestSupport.<List<NotificationData>>await(cb -> NotificationRepository.searchNotifications(null, null, ruleR.getId(), 0, 0, 1, cb))));
        // the end day counts whole: both bounds on the start of the day of the older row
        long dayStart = app.freeform.TimeUtils.truncateToDayMillis(payment.getPostTime());
        assertEquals(Arrays.asList(payment.getId()),
                ids(DbTestSupport.<List<NotificationData>>await(cb -> NotificationRepository.searchNotifications(null, null, -1, dayStart, dayStart, 1, cb))));
        // A start of now with no end keeps the two rows posted at now and drops payment from two
        // days back.
        assertEquals(Arrays.asList(hello.getId(), later.getId()),
                ids(DbTestSupport.<List<NotificationData>>await(cb -> NotificationRepository.searchNotifications(null, null, -1, now, 0, 1, cb))));
        // Both "pay" matches fit on page 1, so page 2 is empty.
        assertTrue(DbTestSupport.<List<NotificationData>>await(cb -> NotificationRepository.searchNotifications("pay", null, -1, 0, 0, 2, cb)).isEmpty());
    }

    @Test
    public void bulkDeleteKeepsLockedRowsAndRemovesTheOthersFiles() {
        long now = System.currentTimeMillis();
        // Three rows from a day ago carry 8×8 pictures saved to files; tooNew, a day ahead, has
        // none.
        NotificationData gone = save("com.a", "t", "x", ruleR, now - DAY, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        NotificationData otherApp = save("com.b", "t", "x", ruleR, now - DAY, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        NotificationData locked = save("com.a", "t", "x", ruleLocked, now - DAY, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        NotificationData tooNew = save("com.a", "t", "x", ruleR, now + DAY);
        assertTrue(new File(gone.getPicturePath()).exists());
        assertTrue(new File(locked.getPicturePath()).exists());

        // Deletes unlocked rows of com.a posted up to now, with the second filter list empty. Only
        // gone qualifies: locked is locked, tooNew is after the date and otherApp is another
        // package.
        CountInfo counts = DbTestSupport.<CountInfo>await(cb -> NotificationRepository.deleteAndGetCounts(
                Arrays.asList("com.a"), new ArrayList<>(), now, cb));
        // The counts describe what remains: otherApp, locked and tooNew, across com.a and com.b.
        assertEquals(3, counts.getNotificationCount());
        assertEquals(2, counts.getAppCount());
        // gone's picture file goes with its row, while the kept rows' files stay.
        assertFalse(new File(gone.getPicturePath()).exists());
        assertTrue(new File(locked.getPicturePath()).exists());
        assertTrue(new File(otherApp.getPicturePath()).exists());
        assertNull(findInAll(gone.getId()));
        assertEquals(locked.getId(), findInAll(locked.getId()).getId());
        assertEquals(tooNew.getId(), findInAll(tooNew.getId()).getId());

        // empty filters: every unlocked row up to the date
        counts = DbTestSupport.<CountInfo>await(cb -> NotificationRepository.deleteAndGetCounts(
                new ArrayList<>(), new ArrayList<>(), now, cb));
        // With both lists empty, every unlocked row up to now goes. That removes otherApp and
        // leaves locked and tooNew.
        assertEquals(2, counts.getNotificationCount());
        assertFalse(new File(otherApp.getPicturePath()).exists());
        // The counts returned by the delete equal a separate getCounts read.
        assertEquals(counts.getNotificationCount(), DbTestSupport.<CountInfo>await(NotificationRepository::getCounts).getNotificationCount());
    }

    /**
     * Finds a row by id in the unfiltered first search page, or returns null. The first page holds
     * every row for the few rows these tests save.
     */
    private static NotificationData findInAll(int id) {
        for (NotificationData data : DbTestSupport.<List<NotificationData>>await(cb -> NotificationRepository.searchNotifications(null, null, -1, 0, 0, 1, cb))) {
            if (data.getId() == id) {
                return data;
            }
        }
        return null;
    }

    @Test
    public void detailLockReadStateRuleHitsAndDelete() {
        long now = System.currentTimeMillis();
        NotificationData first = save("com.a", "first", "x", ruleR, now);
        NotificationData second = save("com.a", "second", "x", ruleR, now);
        NotificationData none = save("com.b", "none", "x", null, now);

        // getNotification joins the matched rule, filling in its id and name.
        NotificationData detail = DbTestSupport.<NotificationData>await(cb -> NotificationRepository.getNotification(first.getId(), cb));
        assertEquals("first", detail.getTitle());
        assertEquals(ruleR.getId(), detail.getRuleId());
        assertEquals("R", detail.getRuleName());

        // the detail dialog's lock toggle
        DbTestSupport.<Boolean>await(cb -> NotificationRepository.updateReadState(second.getId(), 1, cb));
        // updateReadState, called just above, set lock to 1 and left readType at 0.
        detail = DbTestSupport.<NotificationData>await(cb -> NotificationRepository.getNotification(second.getId(), cb));
        assertEquals(1, detail.getLock());
        assertEquals(0, detail.getReadType());
        // the barrage's hide action
        DbTestSupport.<Boolean>await(cb -> NotificationRepository.updateReadType(none.getId(), 1, cb));
        // updateReadType set readType to 1 and left lock at 0.
        detail = DbTestSupport.<NotificationData>await(cb -> NotificationRepository.getNotification(none.getId(), cb));
        assertEquals(1, detail.getReadType());
        assertEquals(0, detail.getLock());

        // rule hits, one page at a time
        assertEquals(Arrays.asList(second.getId()),
                ids(DbTestSupport.<List<NotificationData>>await(cb -> NotificationRepository.getNotificationsByPage(ruleR.getId(), 1, 1, cb))));
        // Page size 1: page 1 held second and page 2 holds first, so a rule's hits come highest id
        // first, with pages counted from 1.
        assertEquals(Arrays.asList(first.getId()),
                ids(DbTestSupport.<List<NotificationData>>await(cb -> NotificationRepository.getNotificationsByPage(ruleR.getId(), 2, 1, cb))));

        DbTestSupport.<Boolean>await(cb -> NotificationRepository.deleteNotification(second.getId(), cb));
        CountInfo counts = DbTestSupport.<CountInfo>await(NotificationRepository::getCounts);
        // After deleting second, first and none remain, from two packages.
        assertEquals(2, counts.getNotificationCount());
        assertEquals(2, counts.getAppCount());
    }
}
