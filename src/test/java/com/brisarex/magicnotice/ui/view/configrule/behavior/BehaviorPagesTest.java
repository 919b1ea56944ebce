/*
 * Robolectric tests for the behaviour pages of the rule editor. Each test follows the same path:
 * it hands the page its saved model through onInitData, attaches the page's fragment to a fresh
 * FragmentActivity, drains the main looper, works the widgets, and then reads onResultData. The
 * database helper is set up before each test and torn down after it. The overlay permission is
 * reset after each test, because the barrage test grants it part way through.
 */
package com.brisarex.magicnotice.ui.view.configrule.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.DbTestSupport;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.model.BehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.BarrageBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.BroadcastBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.CopyBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.FlashLightBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.ShockBehaviorModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/**
 * The behaviour pages of the rule editor: each builds its model from what the user picks, and the
 * overlay pages give nothing back while the overlay permission is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class BehaviorPagesTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
        // Puts the overlay permission back to denied, so the grant made by
        // barragePageNeedsTheOverlayPermission does not reach later tests.
        ShadowSettings.setCanDrawOverlays(false);
    }

    private static void idle() {
        // Runs every task queued on the main looper, so work posted by the fragment or by a click
        // has finished before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View show(IConfigRule page, Object old) {
        // The model goes in before the fragment is attached, so the page can build its views from
        // it. Passing null gives the page no saved model.
        page.onInitData(old);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so getView below returns the created view and
        // not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page.getFragment()).commitNow();
        idle();
        return page.getFragment().getView();
    }

    private static void tap(View page, int listId, int position) {
        RecyclerView list = page.findViewById(listId);
        // A RecyclerView makes no view holders until it is measured and laid out. The width is
        // fixed at 1080 and the height is unspecified, so the list lays out to its full content
        // height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, and the
        // click then fails with a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void readAloudPageKeepsTheTypedPrefixWhenItIsShownAgain() {
        BroadcastCBFragment broadcast = new BroadcastCBFragment();
        View view = show(broadcast, null);
        ((EditText) view.findViewById(R.id.et_txt_prefix)).setText("From the bank:");
        // Calling onResume again acts as showing the page a second time. The typed prefix must
        // still reach the model afterwards.
        broadcast.onResume();
        assertEquals("From the bank:", ((BroadcastBehaviorModel) broadcast.onResultData()).getPrefix());
    }

    @Test
    public void patternPagesStoreTheTappedEntry() {
        ShockCBFragment shock = new ShockCBFragment();
        View view = show(shock, null);
        // Before any tap, the shock page's model reports empty.
        assertTrue(((BehaviorModel) shock.onResultData()).isEmpty());
        // The third row, index 2, stores the pattern "0;100".
        tap(view, R.id.rv_shock, 2);
        assertEquals("0;100", ((ShockBehaviorModel) shock.onResultData()).getTimePattern());

        CopyCBFragment copy = new CopyCBFragment();
        tap(show(copy, null), R.id.rv_rules, 0);
        assertEquals("([0-9]+)", ((CopyBehaviorModel) copy.onResultData()).getRegular());

        FlashCBFragment flash = new FlashCBFragment();
        FlashLightBehaviorModel old = new FlashLightBehaviorModel();
        tap(show(flash, old), R.id.rv_flash, 0);
        FlashLightBehaviorModel model = (FlashLightBehaviorModel) flash.onResultData();
        // When the page is opened with a saved model, it fills and returns that same instance
        // rather than a new one.
        assertSame(old, model);
        assertEquals("200;200;200;200", model.getTimePattern());
    }

    @Test
    public void barragePageNeedsTheOverlayPermission() {
        BarrageCBFragment page = new BarrageCBFragment();
        show(page, null);
        // Without the overlay permission, the barrage page returns null instead of a model.
        assertNull(page.onResultData());

        // The permission is granted with no re-show, so the page checks it when onResultData is
        // called, not when it is shown.
        ShadowSettings.setCanDrawOverlays(true);
        Object model = page.onResultData();
        assertNotNull(model);
        assertEquals(2004, ((BarrageBehaviorModel) model).getType());
    }

    @Test
    public void pagesWithoutControlsReturnTheirModelOrNothing() {
        NotificationCBFragment notification = new NotificationCBFragment();
        show(notification, null);
        // The notification page gives type 2010 and the open page gives 2005. The full-screen page
        // gives null under the same default setup.
        assertEquals(2010, ((BehaviorModel) notification.onResultData()).getType());
        OpenCBFragment open = new OpenCBFragment();
        show(open, null);
        assertEquals(2005, ((BehaviorModel) open.onResultData()).getType());
        FullScreenCBFragment full = new FullScreenCBFragment();
        show(full, null);
        assertNull(full.onResultData());
    }
}
