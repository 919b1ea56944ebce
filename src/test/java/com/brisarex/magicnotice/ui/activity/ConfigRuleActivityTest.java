/*
 * Drives the rule editor through its own views and dialogs against the test database that
 * DbTestSupport sets up and tears down around each test. The tests build a new rule with a text
 * condition and a vibration. They edit a stored rule opened by "configRuleId" and copy one opened
 * by "copyRuleId". They check that "Next" asks for confirmation only when a behaviour is present
 * and saves nothing with an empty title. A rule handed over through the static tmpConfigRuleMode
 * must survive a recreate. Helpers open the screen and drain the main looper, tap list rows after
 * a real pause, find the shown dialog fragment and read rules back through ConfigRuleRepository.
 */
package com.brisarex.magicnotice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.ConfigRuleRepository;
import app.repository.DbTestSupport;

import com.brisarex.common.dialog.CommonDialog;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.dialog.ConfigRuleDialog;
import com.brisarex.magicnotice.ui.model.BehaviorModel;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.behavior.ShockBehaviorModel;
import com.brisarex.magicnotice.ui.model.conditions.AppConditionsModel;
import com.brisarex.magicnotice.ui.model.conditions.TxtConditionsModel;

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

/**
 * The rule editor: building a rule through its condition and behaviour dialogs, editing and
 * copying a saved rule, and the checks of "Next".
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigRuleActivityTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    private static ConfigRuleActivity open(Intent intent) {
        // setup() runs the activity up to resumed; idle then runs work it posted during start-up,
        // so views hold loaded data before a test reads them.
        ConfigRuleActivity activity = Robolectric.buildActivity(ConfigRuleActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every main-looper task already due, without moving the fake clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at the given position of a rule list; the last row is the "add" row. */
    private static void tapRow(ConfigRuleActivity activity, int listId, int position) {
        // Sheets drop a show that follows another within 600 ms of wall-clock time.
        try {
            // The sheet check uses real time, not the looper clock, so only a real sleep clears
            // it; 650 ms leaves 50 ms of margin. An interruption fails the test rather than
            // carrying on too early.
            Thread.sleep(650);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition only knows rows that are laid out, so the list gets
        // width 1080 and unbounded height, letting every row, including the last, get a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Returns the first attached fragment of the type, or null; tests read null as "that dialog is
     * not shown".
     */
    private static <T extends Fragment> T find(ConfigRuleActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static List<ConfigRuleModel> savedRules() {
        return DbTestSupport.await(ConfigRuleRepository::getRules);
    }

    /**
     * Stores the same rule that the UI path of newRuleWithTextConditionAndVibrationIsSaved
     * produces: retained, condition "A-*:code", vibration "0;2000". The rule is read back so the
     * returned copy carries its database id; get(0) relies on it being the only stored rule.
     */
    private static ConfigRuleModel saveRule(String name) {
        ConfigRuleModel rule = new ConfigRuleModel();
        rule.setRuleName(name);
        rule.setRetain(true);
        TxtConditionsModel txt = new TxtConditionsModel();
        txt.setTxtList(new ArrayList<>(Arrays.asList("A-*:code")));
        rule.setConditions(new ArrayList<>(Arrays.asList(txt)));
        ShockBehaviorModel shock = new ShockBehaviorModel();
        shock.setTimePattern("0;2000");
        rule.setBehaviorModel(new ArrayList<>(Arrays.<BehaviorModel>asList(shock)));
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRule(rule, cb));
        return savedRules().get(0);
    }

    /** Adds a text condition through the condition dialog, as the "add" row opens it. */
    private static void addTextCondition(ConfigRuleActivity activity, String text) {
        // The add row is always the last one, at item count minus one.
        tapRow(activity, R.id.rv_conditions, ((RecyclerView) activity.findViewById(R.id.rv_conditions)).getAdapter().getItemCount() - 1);
        View page = find(activity, ConfigRuleDialog.class).getView();
        ((EditText) page.findViewById(R.id.etTag)).setText(text);
        // The typed tag must be added to the tag list before "Next"; the stored form of "code" is
        // "A-*:code", as the first test asserts.
        page.findViewById(R.id.tvTagAdd).performClick();
        page.findViewById(R.id.btn_config_next).performClick();
        idle();
    }

    /** Adds a vibration through the behaviour dialog, picking its second pattern. */
    private static void addVibration(ConfigRuleActivity activity) {
        tapRow(activity, R.id.rv_behavior, ((RecyclerView) activity.findViewById(R.id.rv_behavior)).getAdapter().getItemCount() - 1);
        ConfigRuleDialog dialog = find(activity, ConfigRuleDialog.class);
        // The page is chosen by the position of type code 2001 in the behaviour type list, so
        // reordering that list does not break the test.
        dialog.select(BehaviorModel.getBehaviorTypeList().indexOf(2001));
        idle();
        RecyclerView patterns = dialog.getView().findViewById(R.id.rv_shock);
        // Same sizing as in tapRow, so pattern row 1 has a holder to click.
        patterns.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        patterns.layout(0, 0, 1080, patterns.getMeasuredHeight());
        // Position 1 is the second pattern, which the first test expects to be stored as "0;2000".
        patterns.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.getView().findViewById(R.id.btn_config_next).performClick();
        idle();
    }

    @Test
    public void newRuleWithTextConditionAndVibrationIsSaved() {
        ConfigRuleActivity activity = open(new Intent());
        ((EditText) activity.findViewById(R.id.et_title)).setText("Codes");
        addTextCondition(activity, "code");
        addVibration(activity);

        ((Switch) activity.findViewById(R.id.switch_retain)).setChecked(true);
        activity.findViewById(R.id.mb_next).performClick();

        List<ConfigRuleModel> rules = savedRules();
        assertEquals(1, rules.size());
        ConfigRuleModel rule = rules.get(0);
        assertEquals("Codes", rule.getRuleName());
        // A rule saved from the editor is expected to be stored switched on.
        assertTrue(rule.isOpen());
        assertEquals(Arrays.asList("A-*:code"), ((TxtConditionsModel) rule.getConditionList().get(0)).getTxtList());
        assertEquals(1, rule.getBehaviorList().size());
        assertEquals("0;2000", ((ShockBehaviorModel) rule.getBehaviorList().get(0)).getTimePattern());
        // Finishing is posted rather than done at once, so the looper runs before isFinishing is
        // checked.
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editKeepsTheRuleAndCopyAddsAnother() {
        ConfigRuleModel saved = saveRule("Mail");

        // Opening by id edits in place: after saving there is still one rule, with the same id and
        // the new title.
        Intent edit = new Intent().putExtra("configRuleId", saved.getId());
        ConfigRuleActivity editor = open(edit);
        EditText title = editor.findViewById(R.id.et_title);
        assertEquals("Mail", title.getText().toString());
        title.setText("Mail 2");
        editor.findViewById(R.id.mb_next).performClick();
        List<ConfigRuleModel> rules = savedRules();
        assertEquals(1, rules.size());
        assertEquals(saved.getId(), rules.get(0).getId());
        assertEquals("Mail 2", rules.get(0).getRuleName());
        assertEquals(1, rules.get(0).getConditionList().size());

        // The copy screen prefixes "Copy " to the stored title, now "Mail 2"; saving adds a second
        // rule carrying the copied behaviour, which getRules is expected to list second.
        ConfigRuleActivity copier = open(new Intent().putExtra("copyRuleId", saved.getId()));
        assertEquals("Copy Mail 2", ((EditText) copier.findViewById(R.id.et_title)).getText().toString());
        copier.findViewById(R.id.mb_next).performClick();
        rules = savedRules();
        assertEquals(2, rules.size());
        assertEquals(1, rules.get(1).getBehaviorList().size());
    }

    @Test
    public void ruleWithoutBehavioursSavesWithoutAskingButUnrecordedBehaviourAsks() {
        ConfigRuleActivity activity = open(new Intent());
        ((EditText) activity.findViewById(R.id.et_title)).setText("Quiet");
        addTextCondition(activity, "x");
        // With no behaviour, "Next" saves straight away and no confirmation dialog appears.
        activity.findViewById(R.id.mb_next).performClick();
        idle();
        assertEquals(null, find(activity, CommonDialog.class));
        assertEquals(1, savedRules().size());

        ConfigRuleActivity second = open(new Intent());
        ((EditText) second.findViewById(R.id.et_title)).setText("Buzz");
        addTextCondition(second, "y");
        addVibration(second);
        // With a vibration that has not been recorded yet, "Next" shows a CommonDialog instead:
        // the count stays at the one earlier rule and the screen stays open.
        second.findViewById(R.id.mb_next).performClick();
        idle();
        assertTrue(find(second, CommonDialog.class) != null);
        assertEquals(1, savedRules().size());
        assertFalse(second.isFinishing());
    }

    @Test
    public void emptyTitleSavesNothing() {
        ConfigRuleActivity activity = open(new Intent());
        // No title typed: nothing may be stored and the screen stays open.
        activity.findViewById(R.id.mb_next).performClick();
        assertTrue(savedRules().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fastRuleOutlivesARecreateAndIsSaved() {
        ConfigRuleModel fast = new ConfigRuleModel();
        fast.setRuleName("Mail rule");
        AppConditionsModel app = new AppConditionsModel();
        app.setPackageNameList(Arrays.asList("com.mail"));
        fast.setConditionList(Arrays.asList(app));
        // The rule is passed through the static field before the activity is built; the
        // "fastRuleName" extra makes the screen use it.
        ConfigRuleActivity.tmpConfigRuleMode = fast;
        ActivityController<ConfigRuleActivity> controller = Robolectric.buildActivity(ConfigRuleActivity.class,
                new Intent().putExtra("fastRuleName", "Mail rule")).setup();
        idle();
        // A rotation runs the data step again.
        controller.recreate();
        idle();
        // Saving from the recreated instance proves the handed-over conditions were still
        // available after the data step ran again.
        controller.get().findViewById(R.id.mb_next).performClick();
        idle();
        assertEquals("Mail rule", savedRules().get(0).getRuleName());
        assertEquals(1, savedRules().get(0).getConditionList().size());
        // Destroying the last instance must clear the static field, so a later screen cannot pick
        // up a stale rule.
        controller.destroy();
        assertNull(ConfigRuleActivity.tmpConfigRuleMode);
    }
}
