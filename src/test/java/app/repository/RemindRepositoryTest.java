/*
 * Exercises RemindRepository and RandomTxtRepository against the database that DbTestSupport sets
 * up before each test and tears down after it. Each repository call takes a callback.
 * DbTestSupport.await wraps the call and returns the value handed to that callback, so every step
 * runs in order. One test checks that reminders page newest first, twenty per page, and that edit
 * and delete work. The other builds a text group, fills and renames it, and links a random-text
 * reminder to it, checking counts and the text picked.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.text.GsonUtils;

import com.brisarex.magicnotice.db.model.TxtClassifyData;
import com.brisarex.magicnotice.db.model.TxtData;
import com.brisarex.magicnotice.ui.model.RandomTxtInfo;
import com.brisarex.magicnotice.ui.model.RemindInfo;
import com.brisarex.magicnotice.ui.model.RemindTimeInfo;
import com.brisarex.magicnotice.ui.model.TxtClassifyInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindRepositoryTest {
    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    /**
     * Builds and saves a reminder that repeats daily at 08:30. It returns the same object passed
     * to saveRemind, and later steps read getId() from it, so the tests rely on saveRemind setting
     * the id on that object.
     */
    private static RemindInfo remind(String title, int type, int classifyId) {
        RemindInfo remind = new RemindInfo();
        remind.setTitle(title);
        remind.setRemindType(type);
        remind.setClassifyId(classifyId);
        RemindTimeInfo time = new RemindTimeInfo();
        time.setStartTime("08:30");
        time.setRepeatType(RemindTimeInfo.TYPE_REPEAT_DAY);
        // The time is stored as JSON text; the first test checks that getRemindTimeInfo parses it
        // back to the same start time.
        remind.setTimeJson(GsonUtils.toJson(time));
        DbTestSupport.<Boolean>await(cb -> RemindRepository.saveRemind(remind, cb));
        return remind;
    }

    private static List<String> titles(List<RemindInfo> reminds) {
        List<String> titles = new ArrayList<>();
        for (RemindInfo remind : reminds) {
            titles.add(remind.getTitle());
        }
        return titles;
    }

    @Test
    public void remindersPageNewestFirstAndDelete() {
        List<RemindInfo> saved = new ArrayList<>();
        // Saves 21 reminders, r0 to r20, one more than fits on the first page, so page 2 should
        // hold exactly one.
        for (int i = 0; i < 21; i++) {
            saved.add(remind("r" + i, RemindInfo.TYPE_EXACT, 0));
        }
        List<RemindInfo> page1 = DbTestSupport.<List<RemindInfo>>await(cb -> RemindRepository.getRemindPage(1, cb));
        assertEquals(20, page1.size());
        // Newest first: r20 was saved last, so it leads page 1 and r0 is left alone on page 2.
        assertEquals("r20", page1.get(0).getTitle());
        assertEquals("08:30", page1.get(0).getRemindTimeInfo().getStartTime());
        assertEquals(Arrays.asList("r0"), titles(DbTestSupport.<List<RemindInfo>>await(cb -> RemindRepository.getRemindPage(2, cb))));

        // Saving a reminder that already has an id must update its row rather than add one. The
        // delete step below confirms this by count.
        RemindInfo edited = saved.get(5);
        edited.setTitle("r5 edited");
        DbTestSupport.<Boolean>await(cb -> RemindRepository.saveRemind(edited, cb));
        assertEquals("r5 edited", DbTestSupport.<RemindInfo>await(cb -> RemindRepository.getRemind(edited.getId(), cb)).getTitle());

        // Deleting r20 leaves 20 reminders: r19 leads page 1 and page 2 is empty. If the earlier
        // save of r5 had added a copy, 21 would remain and page 2 would not be empty.
        DbTestSupport.<Boolean>await(cb -> RemindRepository.deleteRemind(saved.get(20).getId(), cb));
        assertEquals("r19", DbTestSupport.<List<RemindInfo>>await(cb -> RemindRepository.getRemindPage(1, cb)).get(0).getTitle());
        assertTrue(DbTestSupport.<List<RemindInfo>>await(cb -> RemindRepository.getRemindPage(2, cb)).isEmpty());
    }

    @Test
    public void textGroupsWithCountsFeedRandomTextReminders() {
        TxtClassifyData group = new TxtClassifyData();
        group.setTitle("Jokes");
        // A group saved without an id is created, and its count starts at 0.
        DbTestSupport.<Boolean>await(cb -> RandomTxtRepository.saveClassify(group, cb));
        List<TxtClassifyInfo> groups = DbTestSupport.<List<TxtClassifyInfo>>await(RandomTxtRepository::getClassifyList);
        assertEquals(1, groups.size());
        assertEquals(0, groups.get(0).getCount());
        // The group's id is read back from the list, since the saved TxtClassifyData object is not
        // checked for one.
        int groupId = groups.get(0).getId();

        List<RandomTxtInfo> imported = new ArrayList<>();
        // Three texts go in through insertAll and one through saveTxt. The count of 4 below shows
        // that both paths add to the group.
        for (String line : Arrays.asList("one", "two", "three")) {
            RandomTxtInfo info = new RandomTxtInfo("Jokes", line);
            info.setClassifyId(groupId);
            imported.add(info);
        }
        DbTestSupport.<Boolean>await(cb -> RandomTxtRepository.insertAll(imported, cb));
        TxtData single = new TxtData();
        single.setClassifyId(groupId);
        single.setTitle("Jokes");
        single.setContent("four");
        DbTestSupport.<Boolean>await(cb -> RandomTxtRepository.saveTxt(single, cb));
        assertEquals(4, DbTestSupport.<List<TxtClassifyInfo>>await(RandomTxtRepository::getClassifyList).get(0).getCount());

        // Page size 3 is passed explicitly. Newest first gives four, three, two on page 1 and one
        // on page 2.
        List<RandomTxtInfo> page1 = DbTestSupport.<List<RandomTxtInfo>>await(cb -> RandomTxtRepository.getTxtList(groupId, 1, 3, cb));
        assertEquals(Arrays.asList("four", "three", "two"), Arrays.asList(page1.get(0).getContent(), page1.get(1).getContent(), page1.get(2).getContent()));
        List<RandomTxtInfo> page2 = DbTestSupport.<List<RandomTxtInfo>>await(cb -> RandomTxtRepository.getTxtList(groupId, 2, 3, cb));
        assertEquals("one", page2.get(0).getContent());
        // Removes "four", leaving one, two and three. The count of 3 and the random-text check
        // below depend on this.
        DbTestSupport.<Boolean>await(cb -> RandomTxtRepository.deleteTxt(page1.get(0).getId(), cb));

        // A TxtClassifyData that carries an existing id renames that group instead of creating a
        // second one.
        TxtClassifyData renamed = new TxtClassifyData();
        renamed.setId(groupId);
        renamed.setTitle("Puns");
        DbTestSupport.<Boolean>await(cb -> RandomTxtRepository.saveClassify(renamed, cb));

        // A TYPE_REMIND reminder tied to the group. When loaded, it comes back with the group's
        // current title and count and with one text picked from that group.
        RemindInfo random = remind("random", RemindInfo.TYPE_REMIND, groupId);
        RemindInfo loaded = DbTestSupport.<RemindInfo>await(cb -> RemindRepository.getRemind(random.getId(), cb));
        assertEquals("Puns", loaded.getTxtClassifyInfo().getTitle());
        assertEquals(3, loaded.getTxtClassifyInfo().getCount());
        assertNotNull(loaded.getRandomTxtData());
        assertEquals(groupId, loaded.getRandomTxtData().getClassifyId());
        // The text is picked at random, so only membership in the remaining three is asserted.
        assertTrue(Arrays.asList("one", "two", "three").contains(loaded.getRandomTxtData().getContent()));

        // Deleting the only group leaves the group list empty.
        DbTestSupport.<Boolean>await(cb -> RandomTxtRepository.deleteClassify(groupId, cb));
        assertTrue(DbTestSupport.<List<TxtClassifyInfo>>await(RandomTxtRepository::getClassifyList).isEmpty());
    }
}
