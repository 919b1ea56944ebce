/*
 * Covers choosing a random-text group for a reminder. group creates a group and its texts through
 * RandomTxtRepository. openGroups reaches the group list from the reminder editor, and clickSelect
 * picks the first row. A chosen group must close the list. The saved reminder must carry the group
 * id and one of the group's texts. Firing its alarm must post a notification titled with the group
 * name. A group without texts cannot be chosen.
 */
package com.brisarex.magicnotice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.remind.RemindTestSupport;
import app.repository.DbTestSupport;
import app.repository.RandomTxtRepository;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.model.TxtClassifyData;
import com.brisarex.magicnotice.db.model.TxtData;
import com.brisarex.magicnotice.ui.model.RemindInfo;
import com.brisarex.magicnotice.ui.model.TxtClassifyInfo;
import com.brisarex.magicnotice.ui.view.MTabLayoutView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RandomTxtGroupActivityTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        RemindTestSupport.setUp();
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    /** A new text group holding these texts; returns its id. */
    static int group(String title, String... texts) {
        TxtClassifyData classify = new TxtClassifyData();
        classify.setTitle(title);
        DbTestSupport.<Boolean>await(cb -> RandomTxtRepository.saveClassify(classify, cb));
        // The first entry of the group list is taken as the new group, which holds as long as each
        // test creates only one group.
        int id = DbTestSupport.<List<TxtClassifyInfo>>await(RandomTxtRepository::getClassifyList).get(0).getId();
        for (String text : texts) {
            TxtData data = new TxtData();
            data.setClassifyId(id);
            // Each text takes the group title as its own title.
            data.setTitle(title);
            data.setContent(text);
            DbTestSupport.<Boolean>await(cb -> RandomTxtRepository.saveTxt(data, cb));
        }
        return id;
    }

    /** Opens the group list from the editor's random-text tab, as its "choose" link does. */
    static RandomTxtGroupActivity openGroups(MakeSchedulerActivity editor) {
        ((MTabLayoutView) editor.findViewById(R.id.tab_txt)).select(1);
        editor.findViewById(R.id.item_tv_rest).performClick();
        // The editor starts the group list through the application, so the started intent is taken
        // from its shadow and reused to build the list with the same extras.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RandomTxtGroupActivity.class.getName(), next.getComponent().getClassName());
        RandomTxtGroupActivity groups = Robolectric.buildActivity(RandomTxtGroupActivity.class, next).setup().get();
        RecyclerView list = groups.findViewById(R.id.rv_list);
        // Groups load asynchronously; waiting for at least one row and laying out gives row 0 a
        // holder.
        RemindTestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        RemindTestSupport.layout(groups);
        return groups;
    }

    static void clickSelect(RandomTxtGroupActivity groups) {
        RecyclerView list = groups.findViewById(R.id.rv_list);
        // Clicks the select link inside the first row, not the row itself.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_select).performClick();
        RemindTestSupport.layout(groups);
    }

    @Test
    public void aChosenGroupGivesTheReminderOneOfItsTexts() {
        int groupId = group("Quotes", "A", "B", "C");
        MakeSchedulerActivity editor = MakeSchedulerActivityTest.open();
        RandomTxtGroupActivity groups = openGroups(editor);
        clickSelect(groups);
        assertTrue(groups.isFinishing());

        String start = RemindTestSupport.hhmmFromNow(120);
        ((com.brisarex.magicnotice.ui.view.ConfigRuleTipView) editor.findViewById(R.id.cr_start_time)).setValue(start);
        // A daily repeat always gets an alarm, even when the start time has passed today, so the
        // alarm can be fired below.
        MakeSchedulerActivityTest.clickRow(editor, R.id.rv_repeat, 1);
        // The content field is left empty, since the text comes from the group.
        RemindInfo info = MakeSchedulerActivityTest.save(editor, "");
        assertEquals(RemindInfo.TYPE_REMIND, info.getRemindType());
        assertEquals(groupId, info.getClassifyId());
        List<String> texts = Arrays.asList("A", "B", "C");
        assertTrue(texts.contains(info.getRandomTxtData().getContent()));

        // Firing delivers the alarm; the notification is then looked up by the reminder id.
        RemindTestSupport.alarms().fireAlarm(RemindTestSupport.alarmOf(info.getId()));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        RemindTestSupport.idleUntil(() -> shadowOf(manager).getNotification(info.getId()) != null);
        Notification notice = shadowOf(manager).getNotification(info.getId());
        assertEquals("Quotes", notice.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(texts.contains(notice.extras.getString(Notification.EXTRA_TEXT)));
    }

    @Test
    public void aGroupWithoutTextsCannotBeChosen() {
        group("Empty");
        MakeSchedulerActivity editor = MakeSchedulerActivityTest.open();
        RandomTxtGroupActivity groups = openGroups(editor);
        clickSelect(groups);
        // Selecting the empty group must leave the list open.
        assertFalse(groups.isFinishing());
    }
}
