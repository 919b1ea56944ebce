/*
 * Exercises BaseActivity through HostActivity. initView and initData each run once, in that order,
 * even after pause and resume. The binding sits inside base_page_view under a visible title bar.
 * The close button and the back key both respect interceptBackEvent. Repeated showLoading calls
 * share one dialog. Event-bus messages reach only the live instance after the activity is
 * recreated.
 */
package com.brisarex.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brisarex.common.R;
import com.brisarex.common.databinding.BaseViewEmptyBinding;
import com.brisarex.common.dialog.LoadingDialog;
import com.brisarex.common.model.EventMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.text.EventBusUtils;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * A screen as the app's screens are made: a BaseActivity over its own binding.
     */
    public static class HostActivity extends BaseActivity<BaseViewEmptyBinding> {
        /**
         * Static, so it records calls from every instance; the first test clears it because it
         * keeps entries from earlier tests.
         */
        static final List<String> calls = new ArrayList<>();
        /**
         * Kept per instance, so the old and new activity after a recreate can be checked apart.
         */
        final List<Integer> events = new ArrayList<>();
        /**
         * Set by the test to choose what interceptBackEvent returns.
         */
        boolean intercept;

        @Override
        protected void initView() {
            calls.add("initView");
            setTitleBar("Rules");
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }

        @Override
        protected boolean interceptBackEvent() {
            return intercept;
        }

        @Override
        public void onReceiveEvent(EventMessage eventMessage) {
            events.add(eventMessage.getCode());
        }
    }

    @Test
    public void screenShowsItsBindingUnderTheTitleAndInitsDataOnce() {
        HostActivity.calls.clear();
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        // Pausing and resuming after setup shows that initView and initData are not run again on
        // resume.
        controller.pause().resume();

        assertEquals(List.of("initView", "initData"), HostActivity.calls);
        assertEquals("Rules", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_title).getVisibility());
        View pageView = activity.findViewById(R.id.base_page_view);
        // The binding's root must be a direct child of base_page_view.
        assertTrue(((android.view.ViewGroup) pageView).indexOfChild(activity.binding.getRoot()) >= 0);

        // While interceptBackEvent returns true, the close click and the back key are consumed,
        // and onKeyDown returns true without finishing the activity.
        activity.intercept = true;
        activity.findViewById(R.id.ll_close).performClick();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        activity.intercept = false;
        // Once interception is off, the same close click finishes the activity.
        activity.findViewById(R.id.ll_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingDialogIsKeptSingleAndHidden() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.showLoading("Saving");
        // A second call while the dialog is showing opens no new dialog and keeps the text
        // "Saving", as the assertions below check.
        activity.showLoading();
        shadowOf(Looper.getMainLooper()).idle();
        LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Saving", ((TextView) dialog.findViewById(R.id.tv_loading)).getText().toString());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        activity.hideLoading();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eventsReachOnlyTheLiveInstanceAfterRecreation() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity first = controller.get();
        // recreate replaces the first instance with a second one, and the old instance must stop
        // receiving events.
        controller.recreate();
        HostActivity second = controller.get();
        // Posted code 1001 reaches onReceiveEvent only after the main looper runs.
        EventBusUtils.postEvent(new EventMessage<>(1001));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.events.isEmpty());
        assertEquals(List.of(1001), second.events);
        // Drives the live instance through destroy, the same step that cut the first instance off
        // from events.
        controller.pause().stop().destroy();
    }
}
