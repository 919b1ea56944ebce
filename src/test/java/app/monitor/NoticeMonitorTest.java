/*
 * Drives the NoticeMonitor singleton through Robolectric's shadow notification manager and
 * activity launcher. refresh reads the "bkey_keep_alive_notification" flag from MmkvHelper on each
 * call: when true it posts an ongoing notification, and when false it removes it.
 * openNotification, given a key that was never recorded, starts an activity of the notification's
 * package; for this app's own package that is SplashActivity.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.text.MmkvHelper;

import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoticeMonitorTest {
    /**
     * The current test's Robolectric application, used as context and for its package name.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void keepAliveNotificationFollowsTheSetting() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The flag is written before refresh because refresh reads it on each call.
        MmkvHelper.getInstance().putBoolean2("bkey_keep_alive_notification", true);
        NoticeMonitor.getInstance().refresh(app);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // An ongoing notification cannot be swiped away by the user, which is what keeps the
        // keep-alive notification showing.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        MmkvHelper.getInstance().putBoolean2("bkey_keep_alive_notification", false);
        NoticeMonitor.getInstance().refresh(app);
        // Refreshing with the flag off cancels the notification, leaving the shadow's list empty.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void notificationWithoutContentIntentOpensItsApp() {
        NotificationData data = new NotificationData();
        // The listener never saw this key, so nothing is stored to open for it.
        data.setKey("never-recorded");
        data.setPackageName(app.getPackageName());
        NoticeMonitor.getInstance().openNotification(data, 1);

        // The started component is the app's splash screen, showing the fallback opens the app
        // named by the package.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
