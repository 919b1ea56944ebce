/*
 * Round-trips one stored rule through the export and import dialogs under Robolectric. Setup saves
 * two rules, one carrying a text condition, a copy behaviour and a tag colour, and grants storage
 * write permission. The test picks that rule in the select dialog and waits for a new ".cicada"
 * file in the download directory. It then presses the import button and posts the file's uri
 * itself. A new rule with a "Codes_" prefix must appear whose colour, conditions and behaviours
 * match the source rule as JSON.
 */
package com.brisarex.magicnotice.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.repository.ConfigRuleRepository;
import app.repository.DbTestSupport;
import app.text.EventBusUtils;
import app.text.GsonUtils;
import app.text.ImageCacheUtils;

import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.notice.PipeTestSupport;
import com.brisarex.magicnotice.ui.activity.AboutActivity;
import com.brisarex.magicnotice.ui.model.BehaviorModel;
import com.brisarex.magicnotice.ui.model.ConditionsModel;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.behavior.CopyBehaviorModel;
import com.brisarex.magicnotice.ui.model.conditions.TxtConditionsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExposeDataDialogTest {
    private ConfigRuleModel rule;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        TxtConditionsModel condition = new TxtConditionsModel();
        condition.setFilterType(false);
        // The coded entry is only compared as JSON after the round trip, so its matching meaning
        // plays no part in this test.
        condition.setTxtList(Collections.singletonList("C-*:code"));
        CopyBehaviorModel copy = new CopyBehaviorModel();
        copy.setName("code");
        copy.setRegular("[0-9]+");
        rule = new ConfigRuleModel().setRuleName("Codes")
                .setConditions(Collections.<ConditionsModel>singletonList(condition))
                .setBehaviorModel(Collections.<BehaviorModel>singletonList(copy));
        rule.setTagColor("#FF0000");
        // A second rule means the select list holds more than one choice, so the test has to pick
        // the exported rule by id.
        ConfigRuleModel other = new ConfigRuleModel().setRuleName("Other");
        // await blocks until the repository callback fires, so both rules are stored before any
        // dialog reads them.
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRules(new ConfigRuleModel[]{rule, other}, cb));
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the export does not stop at a runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    /**
     * Sleeps past the show throttle, runs the opener, then polls the activity's fragments until
     * one of the given type has a dialog, and returns that dialog. If several match, the last one
     * in fragment order wins.
     */
    private static Dialog open(FragmentActivity activity, Class<? extends DialogFragment> type, Runnable opener) throws Exception {
        Thread.sleep(650); // dialogs refuse a second show within 600 ms
        opener.run();
        // One-slot array because the polling lambda cannot assign a local variable.
        Dialog[] shown = new Dialog[1];
        PipeTestSupport.waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                    shown[0] = ((DialogFragment) fragment).getDialog();
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    private static File[] ruleFiles() {
        // listFiles returns null when the directory is missing or unreadable; that case becomes an
        // empty array so counting works before the first export.
        File[] files = ImageCacheUtils.getDownloadDir().listFiles((dir, name) -> name.endsWith(".cicada"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void exportedRulesImportBackWithConditionsAndBehaviours() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Counting before the export lets the wait below detect exactly one new file, even if
        // earlier runs left files behind.
        int before = ruleFiles().length;

        Dialog expose = open(host, ExposeDataDialog.class, () -> new ExposeDataDialog().show(host));
        Dialog select = open(host, SelectRuleDialog.class, () -> expose.findViewById(R.id.mb_expose_rule).performClick());
        RecyclerView ruleList = select.findViewById(R.id.rv_list);
        // The list fills asynchronously from the database; three items are expected here with two
        // saved rules.
        PipeTestSupport.waitUntil(() -> ruleList.getAdapter().getItemCount() == 3);
        BaseRAdapter<?> adapter = (BaseRAdapter<?>) ruleList.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only the row whose id equals the first saved rule's is clicked, so just that rule is
            // exported.
            if (((ConfigRuleModel) adapter.getItem(i)).getId() == rule.getId()) adapter.getOnItemClickListener().onClick(i);
        }
        select.findViewById(R.id.tv_confirm).performClick();
        // Confirm writes the file off the main thread, so the test polls for the count to rise by
        // one.
        PipeTestSupport.waitUntil(() -> ruleFiles().length == before + 1);
        File exported = ruleFiles()[0];
        // Keeps the newest file by lastModified; on a tie the earlier file in array order stays.
        for (File file : ruleFiles()) if (file.lastModified() > exported.lastModified()) exported = file;

        // import: the dialog asks the system for a file; MainActivity hands the picked uri on as event 9000
        ExposeDataDialog importDialog = new ExposeDataDialog();
        // Same throttle wait as in open, because the export dialog was shown moments ago.
        Thread.sleep(650);
        importDialog.show(host);
        PipeTestSupport.waitUntil(() -> importDialog.getDialog() != null);
        importDialog.getDialog().findViewById(R.id.mb_input_data).performClick();
        // The system picker cannot run here, so the test only checks its intent and delivers the
        // uri itself.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(host).getNextStartedActivity().getAction());
        EventBusUtils.postEvent(new EventMessage<>(9000, Uri.fromFile(exported)));

        ConfigRuleModel[] imported = new ConfigRuleModel[1];
        // The import saves under a new name with a "Codes_" prefix instead of overwriting, so the
        // test polls the stored rules for that prefix.
        PipeTestSupport.waitUntil(() -> {
            for (ConfigRuleModel model : DbTestSupport.<List<ConfigRuleModel>>await(ConfigRuleRepository::getRules)) {
                if (model.getRuleName().startsWith("Codes_")) imported[0] = model;
            }
            return imported[0] != null;
        });
        ConfigRuleModel saved = DbTestSupport.await(cb -> ConfigRuleRepository.getRule(rule.getId(), cb));
        // A different id shows the import added a row rather than updating the source rule.
        assertTrue(imported[0].getId() != saved.getId());
        assertEquals("#FF0000", imported[0].getTagColor());
        // Lists are compared through their Gson JSON, so every serialized field and its order must
        // match.
        assertEquals(GsonUtils.toJson(saved.getConditionList()), GsonUtils.toJson(imported[0].getConditionList()));
        assertEquals(GsonUtils.toJson(saved.getBehaviorList()), GsonUtils.toJson(imported[0].getBehaviorList()));
        // Two original rules plus one imported, with no other rows added.
        assertEquals(3, DbTestSupport.<List<ConfigRuleModel>>await(ConfigRuleRepository::getRules).size());
    }
}
