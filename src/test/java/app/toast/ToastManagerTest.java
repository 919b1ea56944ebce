/*
 * Checks that ToastManager shows queued toasts one at a time as ToastView windows over the resumed
 * activity, each replaced by the next when its time is up. It also checks how ToastView lays out
 * text with and without an icon. Because the manager lives for the whole process, its private
 * showing flag and queue are reset by reflection before each test. Timing is driven by advancing
 * Robolectric's main looper by hand.
 */
package app.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brisarex.common.R;
import com.brisarex.common.TestHostActivity;
import com.brisarex.common.toast.ToastView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToastManagerTest {

    /**
     * ToastManager is a process singleton; a test run before this one may have ended with its
     * show step still queued on a looper that was reset since.
     */
    @Before
    public void clearQueueLeftByEarlierTests() throws Exception {
        Field showing = ToastManager.class.getDeclaredField("showing");
        showing.setAccessible(true);
        showing.setBoolean(ToastManager.getInstance(), false);
        // The queue field is cast to List to clear it, so this reset depends on that field keeping
        // a List type.
        Field queue = ToastManager.class.getDeclaredField("queue");
        queue.setAccessible(true);
        ((List<?>) queue.get(ToastManager.getInstance())).clear();
    }

    /**
     * Collects the ToastView windows among all views added to the activity's WindowManager, as
     * recorded by the Robolectric shadow.
     */
    private List<ToastView> shownToasts(TestHostActivity activity) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(WindowManager.class));
        List<ToastView> toasts = new ArrayList<>();
        for (View view : windows.getViews()) {
            if (view instanceof ToastView) toasts.add((ToastView) view);
        }
        return toasts;
    }

    @Test
    public void longToastsShowInTurnOverTheResumedScreen() {
        TestHostActivity activity = Robolectric.buildActivity(TestHostActivity.class).setup().get();
        ToastManager.getInstance().showLong("Saved");
        ToastManager.getInstance().showLong("Copied");
        // Running the pending main-thread work shows only the first toast; "Copied" waits in the
        // queue.
        shadowOf(Looper.getMainLooper()).idle();

        List<ToastView> toasts = shownToasts(activity);
        assertEquals(1, toasts.size());
        TextView text = toasts.get(0).findViewById(R.id.item_toast_tv_text);
        assertEquals("Saved", text.getText().toString());

        // After 2100 ms the first long toast is gone and "Copied" has taken its place, still as
        // the only toast window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        toasts = shownToasts(activity);
        assertEquals(1, toasts.size());
        assertEquals("Copied", ((TextView) toasts.get(0).findViewById(R.id.item_toast_tv_text)).getText().toString());

        // Another 2100 ms ends the second toast, and with the queue empty no toast window remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(shownToasts(activity).isEmpty());
    }

    @Test
    public void toastViewWithoutIconShowsTextOnly() {
        TestHostActivity activity = Robolectric.buildActivity(TestHostActivity.class).setup().get();
        ToastView view = new ToastView(activity);
        // With icon 0, no icon view exists at all, so findViewById returns null rather than a
        // hidden view.
        view.showWithIcon("Hello", 0);
        assertEquals("Hello", ((TextView) view.findViewById(R.id.item_toast_tv_text)).getText().toString());
        assertNull(view.findViewById(R.id.item_toast_iv_icon));
        view.showWithIcon("With icon", android.R.drawable.ic_dialog_info);
        assertEquals(View.VISIBLE, view.findViewById(R.id.item_toast_iv_icon).getVisibility());
        // A single child after the second call shows that the new layout replaced the earlier one
        // rather than being added beside it.
        assertEquals(1, view.getChildCount());
    }
}
