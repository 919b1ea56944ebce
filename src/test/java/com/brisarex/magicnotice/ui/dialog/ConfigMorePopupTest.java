/*
 * Tests the "more" popup of a rule row. With one stored rule, clicking delete shows a confirmation
 * CommonDialog, and the rule stays in the database until that dialog's action is clicked. setUp
 * reads the rule back so it carries its stored id, and hosts the popup in a bare FragmentActivity.
 */
package com.brisarex.magicnotice.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.repository.ConfigRuleRepository;
import app.repository.DbTestSupport;

import com.brisarex.common.dialog.CommonDialog;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The "more" menu of a rule row: delete removes the rule once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigMorePopupTest {
    private FragmentActivity host;
    private ConfigRuleModel rule;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        DbTestSupport.<Boolean>await(cb -> ConfigRuleRepository.saveRule(new ConfigRuleModel().setRuleName("Mail"), cb));
        // Reading the rule back gives the popup the stored id that the delete acts on.
        rule = DbTestSupport.<List<ConfigRuleModel>>await(ConfigRuleRepository::getRules).get(0);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    private ConfigMorePopup open() {
        ConfigMorePopup popup = new ConfigMorePopup(host);
        // The popup is anchored at the activity's content view.
        popup.showForRule(host.findViewById(android.R.id.content), rule);
        // Idling runs the posted show work, so the popup's views exist before findViewById.
        shadowOf(Looper.getMainLooper()).idle();
        return popup;
    }

    @Test
    public void deleteRemovesTheRuleAfterConfirming() {
        open().findViewById(R.id.item_tv_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog confirm = null;
        // Scans the host's fragments for the confirmation CommonDialog that the delete click
        // shows.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonDialog) {
                confirm = (CommonDialog) fragment;
            }
        }
        // Before confirming, the rule is still stored.
        assertEquals(1, DbTestSupport.<List<ConfigRuleModel>>await(ConfigRuleRepository::getRules).size());
        View action = confirm.getView().findViewById(R.id.tv_action_common);
        action.performClick();
        // The confirm action removes the only rule, leaving the list empty.
        assertTrue(DbTestSupport.<List<ConfigRuleModel>>await(ConfigRuleRepository::getRules).isEmpty());
    }
}
