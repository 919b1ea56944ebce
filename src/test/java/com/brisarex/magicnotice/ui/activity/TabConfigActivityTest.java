/*
 * Tests the tab configuration screen: creating a tab with a keyword and a rule through stacked
 * editor dialogs, reordering tabs by drag, editing the built-in "all" tab, and refusing a
 * duplicate tab name. setUp saves the rules Bank and Chat and one notification under each. The
 * list starts with two built-in tabs, whose ids are -2 and -1. Dialogs are opened through open(),
 * which waits out the show throttle, runs the click and polls for the dialog. Results are checked
 * in the UI adapter and by reading the repository and the MMKV store directly.
 */
package com.brisarex.magicnotice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.ConfigRuleRepository;
import app.repository.DbTestSupport;
import app.repository.NotificationRepository;
import app.repository.TabRepository;
import app.text.MmkvHelper;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.db.model.Page;
import com.brisarex.magicnotice.notice.PipeTestSupport;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.dialog.KeywordInputDialog;
import com.brisarex.magicnotice.ui.dialog.SelectRuleDialog;
import com.brisarex.magicnotice.ui.dialog.TabConfigDialog;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.TabInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabConfigActivityTest {
    /**
     * Kept so its id can be matched against the items in the rule picker and so the Bank
     * notification can be stored under it.
     */
    private ConfigRuleModel bank;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        bank = new ConfigRuleModel().setRuleName("Bank");
        ConfigRuleModel chat = new ConfigRuleModel().setRuleName("Chat");
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRules(new ConfigRuleModel[]{bank, chat}, cb));
        save("Payment 42", bank);
        save("Hello", chat);
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    /**
     * The title also serves as id and key, so each title yields a separate stored notification
     * from the same package.
     */
    private static void save(String title, ConfigRuleModel rule) {
        NotificationInfo info = new NotificationInfo();
        info.setPackageName("com.app");
        info.setId(title);
        info.setKey(title);
        info.setTitle(title);
        info.setContent("text");
        info.setPostTime(System.currentTimeMillis());
        DbTestSupport.<NotificationData>await(cb -> NotificationRepository.saveNotification(info, rule, cb));
    }

    /** Waits for the shown dialog of this type; dialogs refuse a second show within 600 ms. */
    static Dialog open(FragmentActivity activity, Class<? extends DialogFragment> type, Runnable opener) throws Exception {
        // Sleeping first gets past the 600 ms refusal left by the previous dialog, so the opener's
        // click really shows a dialog.
        Thread.sleep(650);
        opener.run();
        // A one-element array lets the lambda below assign the found dialog.
        Dialog[] shown = new Dialog[1];
        PipeTestSupport.waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Every fragment of the requested type is checked and the last one's dialog is
                // kept. getDialog can be null until the dialog is created, and the poll continues
                // until it is not.
                if (type.isInstance(fragment)) shown[0] = ((DialogFragment) fragment).getDialog();
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    private static List<Integer> ids(List<TabInfo> tabs) {
        List<Integer> ids = new ArrayList<>();
        for (TabInfo tab : tabs) ids.add(tab.getId());
        return ids;
    }

    @Test
    public void addedKeywordTabListsItsNotificationsAndKeepsTheDraggedOrder() throws Exception {
        TabConfigActivity activity = Robolectric.buildActivity(TabConfigActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The two rows are the built-in tabs present before anything is added.
        PipeTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);

        Dialog tabDialog = open(activity, TabConfigDialog.class, () -> activity.findViewById(R.id.fab_new).performClick());
        ((EditText) tabDialog.findViewById(R.id.et_name)).setText("Bank");

        Dialog keywords = open(activity, KeywordInputDialog.class, () -> tabDialog.findViewById(R.id.cl_keyword).performClick());
        ((EditText) keywords.findViewById(R.id.et_tag)).setText("42");
        // tvTagAdd turns the typed "42" into a keyword; confirm closes the keyword dialog and
        // returns to the tab editor.
        keywords.findViewById(R.id.tvTagAdd).performClick();
        keywords.findViewById(R.id.tv_confirm).performClick();

        Dialog rules = open(activity, SelectRuleDialog.class, () -> tabDialog.findViewById(R.id.cl_rule).performClick());
        RecyclerView ruleList = rules.findViewById(R.id.rv_list);
        // Waits for three rows in the picker, one more than the two saved rules.
        PipeTestSupport.waitUntil(() -> ruleList.getAdapter().getItemCount() == 3);
        BaseRAdapter<?> ruleAdapter = (BaseRAdapter<?>) ruleList.getAdapter();
        for (int i = 0; i < ruleAdapter.getItemCount(); i++) {
            // Finds Bank by id and calls the adapter's item click listener directly, which selects
            // the rule without laying out the row views.
            if (((ConfigRuleModel) ruleAdapter.getItem(i)).getId() == bank.getId()) ruleAdapter.getOnItemClickListener().onClick(i);
        }
        rules.findViewById(R.id.tv_confirm).performClick();
        tabDialog.findViewById(R.id.tv_confirm).performClick();
        // The list grows from 2 to 3 rows once the new tab is saved.
        PipeTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);

        // Before any reordering the new tab is at index 2, after the two built-in tabs.
        TabInfo tab = DbTestSupport.<List<TabInfo>>await(TabRepository::getTabs).get(2);
        assertEquals("Bank", tab.getTabName());
        assertEquals("42", tab.getKeywordInfoList().get(0).getWord());
        // Only "Payment 42" should match: it contains the keyword 42 and belongs to Bank, while
        // "Hello" has neither.
        Page<NotificationData> page = DbTestSupport.await(cb -> NotificationRepository.loadTabPageLatest(Integer.MAX_VALUE, 20, tab, cb));
        assertEquals(1, page.getDataList().size());
        assertEquals("Payment 42", page.getDataList().get(0).getTitle());

        // drag the new tab to the top; the order is saved once the drag rests
        PipeTestSupport.waitUntil(() -> list.getChildCount() == 3);
        // ItemTouchHelper keeps its callback in the private field mCallback. Reflection reads it
        // from the list's first item decoration, which must therefore be the touch helper.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0));
        // Calling onMove from position 2 to 0 stands in for a finger drag of the new tab to the
        // top.
        drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(0));
        // Advancing the main looper by 600 ms lets the delayed save after the drag run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The order is stored as ids each followed by a semicolon; for a new tab with id 5 the
        // string is "5;-2;-1;".
        assertEquals(tab.getId() + ";-2;-1;", MmkvHelper.getInstance().getString2("skey_sort_tab_ids", ""));
        // getTabs returns tabs in the stored order, so the repository reflects the drag too.
        assertEquals(Arrays.asList(tab.getId(), -2, -1), ids(DbTestSupport.await(TabRepository::getTabs)));
    }

    @Test
    public void builtInTabKeepsKeywordsAndSwitchLocallyAndDuplicateNamesAreRefused() throws Exception {
        // A saved "Work" tab makes three rows, two built-in plus Work, and supplies the taken name
        // for the duplicate check below.
        TabInfo work = new TabInfo();
        work.setTabName("Work");
        DbTestSupport.<Boolean>await(cb -> TabRepository.saveTab(work, cb));
        TabConfigActivity activity = Robolectric.buildActivity(TabConfigActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        PipeTestSupport.waitUntil(() -> list.getChildCount() == 3);

        // the built-in "all" tab: only its keywords can change, and they are kept outside the database
        Dialog tabDialog = open(activity, TabConfigDialog.class, () -> list.getChildAt(0).performClick());
        // The built-in tab's name field is disabled, so only its keywords can be edited.
        assertEquals(false, tabDialog.findViewById(R.id.et_name).isEnabled());
        Dialog keywords = open(activity, KeywordInputDialog.class, () -> tabDialog.findViewById(R.id.cl_keyword).performClick());
        ((EditText) keywords.findViewById(R.id.et_tag)).setText("code");
        keywords.findViewById(R.id.tvTagAdd).performClick();
        keywords.findViewById(R.id.tv_confirm).performClick();
        tabDialog.findViewById(R.id.tv_confirm).performClick();
        // The tab adapter's first item shows the new keyword once the save has come back.
        PipeTestSupport.waitUntil(() -> ((TabInfo) ((BaseRAdapter<?>) list.getAdapter()).getItem(0)).getKeywordInfoList().size() == 1);
        // its switch is stored the same way
        list.getChildAt(0).findViewById(R.id.item_config_switch).performClick();
        TabInfo all = DbTestSupport.<List<TabInfo>>await(TabRepository::getTabs).get(0);
        // The built-in "all" tab has id -2 and comes first, and the repository returns its keyword
        // and switch state.
        assertEquals(-2, all.getId());
        assertEquals("code", all.getKeywordInfoList().get(0).getWord());
        assertEquals(0, all.getOpenFlag());

        // a new tab under a taken name is refused and the editor stays open
        Dialog second = open(activity, TabConfigDialog.class, () -> activity.findViewById(R.id.fab_new).performClick());
        ((EditText) second.findViewById(R.id.et_name)).setText("Work");
        // Confirming with the taken name "Work" should neither save the tab nor close the editor.
        second.findViewById(R.id.tv_confirm).performClick();
        // Conditions that are already true, with a pause between, give any queued work for the
        // refused save time to run before the dialog's state is read.
        PipeTestSupport.waitUntil(() -> true);
        Thread.sleep(200);
        PipeTestSupport.waitUntil(() -> true);
        assertEquals(true, second.isShowing());
        // Still three tabs: the duplicate was not stored.
        assertEquals(3, DbTestSupport.<List<TabInfo>>await(TabRepository::getTabs).size());
    }
}
