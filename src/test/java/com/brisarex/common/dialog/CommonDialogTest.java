/*
 * Exercises the dialogs of this package inside a Robolectric host activity: CommonDialog built
 * through chained setters, CommonInputDialog with a length limit and counter, BottomOptionDialog
 * rows and cancel, and the tracked loading dialog of LoadingDialogManager. Each dialog is shown
 * into the activity, then the main looper is idled so the fragment transaction commits and views
 * exist before requireView or findViewById runs. setUp clears the host's dialog throttle before
 * building the activity, and the bottom-option test clears it again before its second create.
 * findShown and findShownOrNull locate a showing dialog of a given type among the activity's
 * fragments.
 */
package com.brisarex.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarex.common.R;
import com.brisarex.common.TestHostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    private TestHostActivity activity;

    @Before
    public void setUp() throws Exception {
        // A static call on the host class, made before any activity exists, so each test starts
        // with the throttle cleared whatever earlier tests left behind.
        TestHostActivity.clearDialogThrottle();
        activity = Robolectric.buildActivity(TestHostActivity.class).setup().get();
    }

    @Test
    public void commonDialogShowsTitleAndContentAndClosesAfterItsAction() {
        List<CommonDialog> acted = new ArrayList<>();
        CommonDialog dialog = CommonDialog.newInstance()
                .setTitle("Delete rule")
                .setContent("The rule and its hits go away.")
                .setLeftAction("Cancel")
                .setCommonAction("Delete")
                .setCommonActionListener(acted::add);
        dialog.show(activity);
        // Idling lets the show transaction commit; before that the dialog has no view to inspect.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        View root = dialog.requireView();
        assertEquals("Delete rule", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("The rule and its hits go away.", ((TextView) root.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_action_left).getVisibility());

        // Auto close is on when not set, so this one click both calls the listener and dismisses
        // the dialog.
        root.findViewById(R.id.tv_action_common).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, acted.size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void commonDialogWithoutAutoCloseStaysOpenAndHidesEmptyParts() {
        CommonDialog dialog = CommonDialog.newInstance()
                .setContent("Only content")
                .setCommonAction("OK")
                .setAutoClose(false);
        dialog.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.requireView();
        // No title was set, so the title container is gone; no left action was set either, so its
        // button and the divider line are hidden too.
        assertEquals(View.GONE, root.findViewById(R.id.title_container).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_action_left).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.view_action_line).getVisibility());
        root.findViewById(R.id.tv_action_common).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With setAutoClose(false) closing is left to the caller, so the click keeps the dialog
        // showing.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void dialogShownAgainAfterItWasAddedIsReplacedNotLost() {
        CommonDialog dialog = CommonDialog.newInstance().setContent("again");
        dialog.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The same instance is shown a second time after it was already added, and must still be
        // showing afterwards.
        dialog.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        // The tag is BaseDialog.TAG, "#" and the instance's hash, so one instance always maps to
        // one tag in the fragment manager.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(BaseDialog.TAG + "#" + dialog.hashCode()));
    }

    @Test
    public void inputDialogCountsLimitsAndHandsOnTheText() {
        List<String> inputs = new ArrayList<>();
        CommonInputDialog dialog = CommonInputDialog.newInstance()
                .setTitle("Tab name")
                .setContent("Work")
                .setMaxNum(6)
                .setShowCount(true)
                .setCommonAction("Save")
                .setCommonActionListener((d, input) -> inputs.add(input));
        dialog.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.requireView();
        TextView count = root.findViewById(R.id.tv_text_num);
        // The prefill "Work" has 4 characters against a maximum of 6.
        assertEquals("4/6", count.getText().toString());
        android.widget.EditText input = root.findViewById(R.id.et_input);
        // Twelve characters are set; the limit keeps the first six, "Worksh", and the counter
        // follows to 6/6.
        input.setText("Workshop day");
        assertEquals("Unlike the prefill, typed text is cut to the limit", "Worksh", input.getText().toString());
        assertEquals("6/6", count.getText().toString());
        root.findViewById(R.id.tv_action_common).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The listener gets the text cut to the limit, and the dialog closes after the action.
        assertEquals(Arrays.asList("Worksh"), inputs);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bottomOptionDialogReportsTheTappedRowOrCancel() throws Exception {
        List<String> picked = new ArrayList<>();
        BottomOptionDialog.create(activity, Arrays.asList("Camera", "Album"), new BottomOptionDialog.OptionListener() {
            @Override
            public void onClick(int position) {
                picked.add("row " + position);
            }

            @Override
            public void onCancel() {
                picked.add("cancel");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        BottomOptionDialog dialog = findShown(BottomOptionDialog.class);
        // The rows are reached through the dialog's window.
        RecyclerView rows = dialog.getDialog().findViewById(R.id.rv_options);
        // Measured unspecified and laid out by hand so the list's children exist before
        // getChildAt.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Album", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_options)).getText().toString());
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the second row reports position 1, counted from zero.
        assertEquals(Arrays.asList("row 1"), picked);

        TestHostActivity.clearDialogThrottle();
        // The throttle is cleared again before this second create, which passes a null listener.
        BottomOptionDialog.create(activity, Arrays.asList("Camera"), null);
        shadowOf(Looper.getMainLooper()).idle();
        // A null listener is allowed: cancel only closes.
        findShown(BottomOptionDialog.class).getDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findShownOrNull(BottomOptionDialog.class));
    }

    @Test
    public void trackedLoadingDialogIsReplacedAndDismissedAll() {
        LoadingDialogManager.showTracked(activity, "Deleting", false);
        LoadingDialogManager.showTracked(activity, "Deleting more", false);
        shadowOf(Looper.getMainLooper()).idle();
        // Two tracked shows leave one dialog at the top, and it carries the second message,
        // "Deleting more".
        LoadingDialog shown = (LoadingDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("Deleting more", ((TextView) shown.findViewById(R.id.tv_loading)).getText().toString());
        // dismissAll closes the tracked dialog at once; the check below runs with no looper idle.
        LoadingDialogManager.dismissAll();
        assertFalse(shown.isShowing());
        // A context that is not an activity shows nothing.
        LoadingDialogManager.showTracked(activity.getApplicationContext(), "x", true);
        // The latest dialog is still the earlier one, so nothing new was created for the
        // application context.
        assertEquals(shown, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    /**
     * Fails the test when no dialog of the type is showing; otherwise returns it.
     */
    private <T extends BaseDialog> T findShown(Class<T> type) {
        T dialog = findShownOrNull(type);
        assertNotNull(dialog);
        return dialog;
    }

    /**
     * Scans only the activity's top-level fragments and returns the first of the type that is
     * showing, or null.
     */
    private <T extends BaseDialog> T findShownOrNull(Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((BaseDialog) fragment).isShowing()) return type.cast(fragment);
        }
        return null;
    }
}
