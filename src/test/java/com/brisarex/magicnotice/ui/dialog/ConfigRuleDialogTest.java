/*
 * Tests the condition and behaviour editor sheet of the rule editor. open() wires a callback that
 * records each handed-back model in results and each delete in deletes. It then passes in whether
 * the sheet edits conditions, the model being edited (null for a new one) and the type codes
 * already present, and shows the sheet in a bare FragmentActivity. setUp clears the dialog show
 * throttle so each test's sheet opens at once.
 */
package com.brisarex.magicnotice.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.DbTestSupport;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.behavior.ShockBehaviorModel;
import com.brisarex.magicnotice.ui.model.conditions.TxtConditionsModel;

import com.brisarex.common.TestHostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The condition and behaviour sheet of the rule editor: it hands back only filled models, offers
 * only the types a rule lacks, and reports a delete when editing.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigRuleDialogTest {
    /**
     * JUnit builds a new instance for every test, so both lists start empty in each test.
     */
    private final List<Object> results = new ArrayList<>();
    private final List<Boolean> deletes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        TestHostActivity.clearDialogThrottle();
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    private ConfigRuleDialog open(boolean conditions, Object old, Integer... present) {
        ConfigRuleDialog dialog = new ConfigRuleDialog();
        dialog.setOnCallback(new ConfigRuleDialog.ConfigRuleCallback() {
            @Override
            public void onResult(boolean isConditions, Object model) {
                results.add(model);
            }

            @Override
            public void onDelete(boolean isConditions) {
                deletes.add(isConditions);
            }
        });
        // The present codes are copied into a mutable ArrayList before being handed to the sheet.
        dialog.setBaseInfo(conditions, old, new ArrayList<>(Arrays.asList(present)));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(host);
        // Idling lets the fragment transaction commit so getView returns the sheet's view.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void emptyTextConditionIsRefusedAndAFilledOneIsHandedBack() {
        // A new condition sheet with no tag entered hands nothing back when next is clicked.
        ConfigRuleDialog dialog = open(true, null, -1);
        View view = dialog.getView();
        view.findViewById(R.id.btn_config_next).performClick();
        assertTrue(results.isEmpty());

        ((EditText) view.findViewById(R.id.etTag)).setText("otp");
        view.findViewById(R.id.tvTagAdd).performClick();
        view.findViewById(R.id.btn_config_next).performClick();
        assertEquals(1, results.size());
        // The added tag "otp" comes back in the text model as the single entry "A-*:otp".
        assertEquals(Arrays.asList("A-*:otp"), ((TxtConditionsModel) results.get(0)).getTxtList());
    }

    @Test
    public void newSheetLeavesOutTypesTheRuleHas() {
        // With codes 1000 and 1001 already present, five type tabs remain to choose from.
        ConfigRuleDialog dialog = open(true, null, -1, 1000, 1001);
        RecyclerView tabs = dialog.getView().findViewById(R.id.rv_select);
        assertEquals(5, tabs.getAdapter().getItemCount());
    }

    @Test
    public void editingShowsOnlyItsTypeAndReportsDelete() {
        ShockBehaviorModel shock = new ShockBehaviorModel();
        // The model under edit stands for an existing behaviour, so the sheet opens in edit mode.
        shock.setTimePattern("0;2000");
        ConfigRuleDialog dialog = open(false, shock, -1, 2001);
        View view = dialog.getView();
        // In edit mode only the edited model's type is offered, and the delete button is visible.
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.rv_select)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_config_delete).getVisibility());
        view.findViewById(R.id.btn_config_delete).performClick();
        // The delete is reported with isConditions false because this sheet edits a behaviour.
        assertEquals(Arrays.asList(false), deletes);
    }
}
