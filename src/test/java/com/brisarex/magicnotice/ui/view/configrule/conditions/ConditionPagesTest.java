/*
 * Robolectric tests for the condition pages of the rule editor. Each test passes the page a saved
 * model or null, attaches its fragment to a fresh FragmentActivity, and drains the main looper. It
 * then types, clicks or taps list rows, and checks the model that onResultData builds. Before each
 * test the database helper is set up and ActivityStack.cache is emptied. The app test also
 * registers a fake launcher entry with the shadow package manager and waits for the page to load
 * it.
 */
package com.brisarex.magicnotice.ui.view.configrule.conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.repository.DbTestSupport;
import app.stack.ActivityStack;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.notice.PipeTestSupport;
import com.brisarex.magicnotice.ui.adapter.AppSelectedAdapter;
import com.brisarex.magicnotice.ui.model.ConditionsModel;
import com.brisarex.magicnotice.ui.model.HeadsetSelectedInfo;
import com.brisarex.magicnotice.ui.model.conditions.AppConditionsModel;
import com.brisarex.magicnotice.ui.model.conditions.HeadsetConditionsModel;
import com.brisarex.magicnotice.ui.model.conditions.TimeConditionsModel;
import com.brisarex.magicnotice.ui.model.conditions.TxtConditionsModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The condition pages of the rule editor: each builds its model from what the user picks.
 */
@RunWith(RobolectricTestRunner.class)
public class ConditionPagesTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        // Empties the shared static cache, so entries left by an earlier test do not carry over
        // into this one.
        ActivityStack.cache.clear();
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows a page as the rule dialog does: model first, then the fragment. */
    private static View show(IConfigRule page, Object old) {
        page.onInitData(old);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page.getFragment()).commitNow();
        idle();
        return page.getFragment().getView();
    }

    private static void tap(RecyclerView list, int position) {
        // The list is measured and laid out first, because view holders exist only after layout.
        // The height is unspecified, so the rows are laid out at the list's full content height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // A row that is not laid out gives a null holder here, and the test fails with a
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void textPageKeepsAddedTagsDropsTappedOnesAndIgnoresEmptyInput() {
        TxtCRFragment page = new TxtCRFragment();
        View view = show(page, null);
        EditText input = view.findViewById(R.id.etTag);
        input.setText("code");
        view.findViewById(R.id.tvTagAdd).performClick();
        // Adding an empty input must add nothing. If it did, the list would read code, "", pin,
        // and removing row 0 would leave two entries instead of one.
        input.setText("");
        view.findViewById(R.id.tvTagAdd).performClick();
        input.setText("pin");
        view.findViewById(R.id.tvTagAdd).performClick();
        // Row 0 is "code", the first tag added. Tapping it removes it, which leaves only "pin".
        tap(view.findViewById(R.id.rvTag), 0);

        TxtConditionsModel model = (TxtConditionsModel) page.onResultData();
        // The surviving tag is stored as "A-*:pin", with that prefix put before the typed text.
        assertEquals(Arrays.asList("A-*:pin"), model.getTxtList());
        assertEquals(1000, model.getType());
    }

    @Test
    public void appPageReturnsTheTappedLauncherApp() {
        // A fake launcher activity is registered for the MAIN/LAUNCHER intent, so the app page has
        // a known package to list.
        ResolveInfo mail = new ResolveInfo();
        mail.nonLocalizedLabel = "Mail";
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.name = "com.example.mail.Main";
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.applicationInfo = new ApplicationInfo();
        mail.activityInfo.applicationInfo.packageName = "com.example.mail";
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, mail);

        AppCRFragment page = new AppCRFragment();
        View view = show(page, null);
        RecyclerView list = view.findViewById(R.id.rv_list);
        // The page fills its list asynchronously, so the test polls until at least one row is
        // present.
        PipeTestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        AppSelectedAdapter adapter = (AppSelectedAdapter) list.getAdapter();
        int mailRow = 0;
        // The mail row is found by package name, because other launcher entries may come before
        // it. If the package is missing, getItem goes past the end and the test fails.
        while (!adapter.getItem(mailRow).getPackageName().equals("com.example.mail")) {
            mailRow++;
        }
        tap(list, mailRow);

        AppConditionsModel model = (AppConditionsModel) page.onResultData();
        assertEquals(Arrays.asList("com.example.mail"), model.getPackageNameList());
    }

    @Test
    public void timePageGivesBackTheRangeItOpenedWith() {
        TimeConditionsModel old = new TimeConditionsModel();
        // The times are plain integers, 830 and 1745. The page must return them unchanged when the
        // user does not touch it.
        old.setStartTime(830);
        old.setEndTime(1745);
        TimeCRFragment page = new TimeCRFragment();
        show(page, old);

        TimeConditionsModel model = (TimeConditionsModel) page.onResultData();
        assertEquals(830, model.getStartTime());
        assertEquals(1745, model.getEndTime());
    }

    @Test
    public void headsetPageKeepsASavedWiredHeadset() {
        // BLUETOOTH_CONNECT is granted to the application before the headset page opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        HeadsetConditionsModel old = new HeadsetConditionsModel();
        HeadsetSelectedInfo wired = new HeadsetSelectedInfo("Wired", "WiredHeadSet");
        wired.setSelected(true);
        // The saved model holds one selected wired entry. The result must keep exactly that entry,
        // with value "WiredHeadSet".
        old.getDataList().add(wired);
        HeadsetCRFragment page = new HeadsetCRFragment();
        show(page, old);

        HeadsetConditionsModel model = (HeadsetConditionsModel) page.onResultData();
        assertEquals(1, model.getDataList().size());
        assertEquals("WiredHeadSet", model.getDataList().get(0).getValue());
    }

    @Test
    public void switchOnlyPagesReturnTheirTypeAndFilterFlag() {
        // Both switch-only pages run through the same checks. show builds a new host activity for
        // each page.
        for (IConfigRule page : Arrays.<IConfigRule>asList(new DirectionCRFragment(), new ScreenOutCRFragment())) {
            View view = show(page, null);
            CompoundButton filter = view.findViewById(R.id.switch_filter);
            // Flipping the switch from whatever its default is makes the test prove that the model
            // follows the switch and not a fixed value.
            filter.setChecked(!filter.isChecked());
            boolean flag = filter.isChecked();
            ConditionsModel model = (ConditionsModel) page.onResultData();
            assertEquals(flag, model.isFilterType());
            // Each page's type must be 1002 or 1004. The loop does not tie one type to one page.
            assertTrue(model.getType() == 1002 || model.getType() == 1004);
            // The models of these pages are never empty, whichever way the filter switch is set.
            assertFalse(model.isEmpty());
        }
    }
}
