/*
 * Robolectric tests for the shortcut activity. Rules are saved through ConfigRuleRepository, and
 * some rule ids are listed in ShortcutsUtil. The test then starts ShortcutsActivity with the
 * intent of the dynamic shortcut named "close" or "open", waits until the activity finishes, and
 * reads each rule's open flag back from the database. setUp clears every listed id first, so each
 * test starts with no rules listed.
 */
package com.brisarex.magicnotice.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import org.robolectric.RuntimeEnvironment;

import app.repository.ConfigRuleRepository;
import app.repository.DbTestSupport;

import com.brisarex.magicnotice.notice.PipeTestSupport;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        // The loop runs over a copy, so removeShortcutsInfo can change the listed ids while the
        // loop goes on.
        for (Integer id : new ArrayList<>(ShortcutsUtil.get().getConfigidList())) {
            ShortcutsUtil.get().removeShortcutsInfo(id);
        }
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    private static boolean isOpen(ConfigRuleModel rule) {
        // await blocks until the repository callback delivers the rule, so the flag read here is
        // the stored one.
        return DbTestSupport.<ConfigRuleModel>await(cb -> ConfigRuleRepository.getRule(rule.getId(), cb)).isOpen();
    }

    /** Launches the shortcut with this id as the launcher does. */
    private ShortcutsActivity launch(String shortcutId) {
        for (ShortcutInfo info : context.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if (info.getId().equals(shortcutId)) {
                // The activity is started with the shortcut's own intent. The wait is needed
                // because the activity finishes only after its work completes.
                ShortcutsActivity activity = Robolectric.buildActivity(ShortcutsActivity.class, info.getIntent()).create().get();
                PipeTestSupport.waitUntil(activity::isFinishing);
                return activity;
            }
        }
        // The test fails when no dynamic shortcut has the requested id.
        throw new AssertionError("no shortcut " + shortcutId);
    }

    @Test
    public void closeAndOpenShortcutsSwitchOnlyTheListedRules() {
        ConfigRuleModel work = new ConfigRuleModel().setRuleName("Work");
        ConfigRuleModel news = new ConfigRuleModel().setRuleName("News");
        ConfigRuleModel other = new ConfigRuleModel().setRuleName("Other");
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRules(new ConfigRuleModel[]{work, news, other}, cb));
        ShortcutsUtil.get().addShortcutsInfo(work.getId());
        ShortcutsUtil.get().addShortcutsInfo(news.getId());
        // Listing two rules gives two dynamic shortcuts. launch later finds the ids "close" and
        // "open" among them.
        assertEquals(2, context.getSystemService(ShortcutManager.class).getDynamicShortcuts().size());

        // "close" switches off only the two listed rules. "Other", saved open by default, stays
        // open.
        launch("close");
        assertFalse(isOpen(work));
        assertFalse(isOpen(news));
        assertTrue(isOpen(other));

        // Once news is no longer listed, "open" turns work back on and leaves news closed.
        ShortcutsUtil.get().removeShortcutsInfo(news.getId());
        launch("open");
        assertTrue(isOpen(work));
        assertFalse(isOpen(news));
    }

    @Test
    public void finishesWhenNoRuleIsListed() {
        // The intent asks to close, but no rule is listed. The activity must still finish on its
        // own.
        ShortcutsActivity activity = Robolectric.buildActivity(ShortcutsActivity.class,
                new Intent(context, ShortcutsActivity.class).putExtra("toggle", "close")).create().get();
        PipeTestSupport.waitUntil(activity::isFinishing);
    }
}
