/*
 * Robolectric tests that pass one behaviour at a time, with a fixed sample notification, to
 * BehaviorExecutor.execute and check the outcome through platform shadows: the vibrator pattern,
 * speech and its notice, overlay windows, posted notifications, the torch and started activities.
 * Before each test, setUp prepares the test database and allows overlays, and tearDown undoes the
 * database setup afterwards. Some singletons live for the whole process, so a few tests first
 * clear their cached state by reflection.
 */
package app.behavior;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import app.floatwindow.manager.FloatManager;
import app.freeform.TorchController;
import app.monitor.NoticeMonitor;
import app.repository.DbTestSupport;

import com.brisarex.magicnotice.ball.FloatBallView;
import com.brisarex.magicnotice.barrage.BarrageManager;
import com.brisarex.magicnotice.barrage.BarrageView;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.led.LightView;
import com.brisarex.magicnotice.notice.PipeTestSupport;
import com.brisarex.magicnotice.tts.TTSService;
import com.brisarex.magicnotice.tts.TtsManager;
import com.brisarex.magicnotice.ui.activity.NotReadListActivity;
import com.brisarex.magicnotice.ui.model.BehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.BarrageBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.BroadcastBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.FlashLightBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.FloatBallModel;
import com.brisarex.magicnotice.ui.model.behavior.LightModel;
import com.brisarex.magicnotice.ui.model.behavior.NotificationBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.OpenBehaviorModel;
import com.brisarex.magicnotice.ui.model.behavior.ShockBehaviorModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * What each behaviour of a matched rule does, seen from outside the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BehaviorExecutorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        // Grants the overlay permission through the settings shadow, because the barrage, ball and
        // light tests expect their windows to be added.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
    }

    /**
     * Only the rule id and key vary. The key must match the one given to recordNotification when a
     * test needs the stored content intent.
     */
    private static NotificationData data(int ruleId, String key) {
        NotificationData data = new NotificationData();
        data.setId(1);
        data.setKey(key);
        data.setPackageName("com.example.chat");
        data.setAppName("Chat");
        data.setTitle("Bank");
        data.setContent("Your code is 4711");
        data.setRuleId(ruleId);
        data.setRuleName("Codes");
        return data;
    }

    private static void run(BehaviorModel behavior, NotificationData data) {
        // Wraps the behaviour in the one-item list that execute takes.
        BehaviorExecutor.execute(data, Collections.singletonList(behavior));
    }

    /**
     * Lists every view added through the window manager, which is where the overlays appear.
     */
    private List<View> windows() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }

    @Test
    public void vibrateRepeatsItsPatternWithAPause() {
        ShockBehaviorModel shock = new ShockBehaviorModel();
        shock.setTimePattern("0;300");
        shock.setCount(2);
        run(shock, data(1, "k"));

        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern alternates wait and vibrate: wait 0, vibrate 300, then a 500 ms wait with a
        // 0 ms vibrate as the pause, then the second round of wait 0, vibrate 300.
        assertArrayEquals(new long[]{0, 300, 500, 0, 0, 300}, shadowOf(vibrator).getPattern());
    }

    /** Forgets the engine and service a previous test of this process left in TtsManager. */
    private static void resetSpeech() throws Exception {
        TtsManager manager = TtsManager.getInstance();
        for (String name : new String[]{"tts", "serviceBinder", "initDone", "ready", "binding"}) {
            Field field = TtsManager.class.getDeclaredField(name);
            field.setAccessible(true);
            // A primitive boolean field cannot be set to null by reflection, so those fields get
            // false and every other field gets null.
            field.set(manager, field.getType() == boolean.class ? Boolean.FALSE : null);
        }
    }

    @Test
    public void broadcastSpeaksPrefixTitleAndContent() throws Exception {
        resetSpeech();
        TTSService service = Robolectric.setupService(TTSService.class);
        // Makes bindService for TTSService return this service's binder, so TtsManager connects to
        // it within the test.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TTSService.class), service.onBind(null));
        BroadcastBehaviorModel broadcast = BroadcastBehaviorModel.getDefault();
        broadcast.setPrefix("New: ");
        run(broadcast, data(1, "k"));
        PipeTestSupport.waitUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // While the engine starts, the queued speech shows its notice with "next" and "play".
        assertEquals(2, shadowOf(manager).getAllNotifications().get(0).actions.length);

        // The test fires the engine's onInit with SUCCESS itself to finish the engine start.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The spoken text is the prefix, the title, a comma and the content. After that the test
        // waits for all of the service's notices to be gone.
        PipeTestSupport.waitUntil(() -> "New: Bank,Your code is 4711".equals(
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText()));
        PipeTestSupport.waitUntil(() -> shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void broadcastWithoutAutoPlayWaitsForPlayOnItsNotice() throws Exception {
        resetSpeech();
        TTSService service = Robolectric.setupService(TTSService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TTSService.class), service.onBind(null));
        BroadcastBehaviorModel broadcast = BroadcastBehaviorModel.getDefault();
        broadcast.setAutoPlay(false);
        run(broadcast, data(1, "k"));
        PipeTestSupport.waitUntil(() -> TtsManager.getInstance().getServiceBinder() != null);
        // Without auto play, the service is bound but no speech engine has been created yet.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // actions[1] is the play action. Sending it starts the engine and then the speech, and the
        // expected text shows that the default model adds no prefix.
        shadowOf(manager).getAllNotifications().get(0).actions[1].actionIntent.send();
        PipeTestSupport.waitUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        PipeTestSupport.waitUntil(() -> "Bank,Your code is 4711".equals(
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText()));
    }

    @Test
    public void barrageShowsTheNotificationInAnOverlay() {
        // Waits until BarrageManager can hand out a view holder before the behaviour runs.
        PipeTestSupport.waitUntil(() -> BarrageManager.getInstance().obtainViewHolder() != null);
        run(BarrageBehaviorModel.getDefault(), data(1, "barrage"));

        BarrageView barrage = null;
        for (View view : windows()) {
            if (view instanceof BarrageView) barrage = (BarrageView) view;
        }
        // The barrage's name field shows the notification content, not its title.
        TextView text = barrage.findViewById(com.brisarex.magicnotice.R.id.barrage_tv_name);
        assertEquals("Your code is 4711", text.getText().toString());
    }

    @Test
    public void barrageDoubleTapOpensTheNotificationAndClosesTheBarrage() {
        // Stores a content intent under the key "tapped", which the barrage opens on a double tap.
        NoticeMonitor.getInstance().recordNotification("com.example.chat", "tapped",
                PendingIntent.getActivity(app, 2, new Intent("com.example.chat.OPEN"), PendingIntent.FLAG_IMMUTABLE), null);
        PipeTestSupport.waitUntil(() -> BarrageManager.getInstance().obtainViewHolder() != null);
        run(BarrageBehaviorModel.getDefault(), data(1, "tapped"));
        BarrageView barrage = null;
        for (View view : windows()) {
            if (view instanceof BarrageView) barrage = (BarrageView) view;
        }

        long t = SystemClock.uptimeMillis();
        // Two taps of 50 ms each, 150 ms apart, make the double tap.
        barrage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 10, 0));
        barrage.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 10, 0));
        barrage.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 20, 10, 0));
        barrage.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 20, 10, 0));

        assertEquals("com.example.chat.OPEN", shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(windows().contains(barrage));
    }

    @Test
    public void floatBallCountsTheRulesNotifications() {
        // Both notifications of rule 7 share one ball, registered under a key built from the rule
        // id, whose badge counts 2.
        run(FloatBallModel.getDefault(), data(7, "a"));
        run(FloatBallModel.getDefault(), data(7, "b"));

        assertTrue(FloatManager.get("RuleView_7").isShowing());
        FloatBallView ball = null;
        for (View view : windows()) {
            if (view instanceof FloatBallView) ball = (FloatBallView) view;
        }
        TextView count = ball.findViewById(com.brisarex.magicnotice.R.id.tv_content);
        assertEquals("2", count.getText().toString());

        // Tapping with "full detail" opens the rule's unread list and removes the ball.
        ball.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NotReadListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("ruleId", 0));
        assertEquals(2, started.getIntExtra("unReadNum", 0));
        assertNull(FloatManager.get("RuleView_7"));
    }

    @Test
    public void groupedNotificationCountsItemsUntilItIsTapped() throws Exception {
        run(NotificationBehaviorModel.getDefault(), data(8, "a"));
        run(NotificationBehaviorModel.getDefault(), data(8, "b"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The grouped notification uses the rule id, 8, as its notification id, and its title
        // joins the rule name with the count.
        Notification grouped = shadowOf(manager).getNotification(8);
        assertEquals("Codes【2 News】", grouped.extras.getString(Notification.EXTRA_TITLE));

        // Tapping opens the unread list with the rule and the count, and resets the count, so the
        // next item shows 1 again.
        grouped.contentIntent.send();
        PipeTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(8, started.getIntExtra("ruleId", 0));
        assertEquals(2, started.getIntExtra("unReadNum", 0));
        run(NotificationBehaviorModel.getDefault(), data(8, "c"));
        assertEquals("Codes【1 News】", shadowOf(manager).getNotification(8).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void flashLightTurnsTheTorchOnAndOff() throws Exception {
        CameraManager camera = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Registers a camera with id "0" for the torch to use.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // TorchController keeps the camera service of the first application of this process.
        Field cached = TorchController.class.getDeclaredField("cameraManager");
        cached.setAccessible(true);
        // Clearing the cached service makes TorchController pick up this test's camera service.
        cached.set(TorchController.getInstance(), null);
        FlashLightBehaviorModel flash = new FlashLightBehaviorModel();
        flash.setTimePattern("300;10");
        run(flash, data(1, "k"));

        // The test waits first for the torch to go on and then for it to go off.
        PipeTestSupport.waitUntil(() -> torch(camera));
        PipeTestSupport.waitUntil(() -> !torch(camera));
    }

    private static boolean torch(CameraManager camera) {
        try {
            return shadowOf(camera).getTorchMode("0");
        } catch (NullPointerException notSetYet) {
            return false;
        }
    }

    @Test
    public void openSendsTheContentIntentAtOnceOrAfterUnlock() {
        Intent open = new Intent("com.example.chat.OPEN");
        // Records a content intent under the key "open", which the behaviour sends.
        NoticeMonitor.getInstance().recordNotification("com.example.chat", "open",
                PendingIntent.getActivity(app, 1, open, PendingIntent.FLAG_IMMUTABLE), null);
        run(new OpenBehaviorModel(), data(1, "open"));
        assertEquals("com.example.chat.OPEN", shadowOf(app).getNextStartedActivity().getAction());

        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setKeyguardLocked(true);
        // With the keyguard locked, nothing starts at once; the intent is held until the user
        // unlocks.
        run(new OpenBehaviorModel(), data(1, "open"));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(keyguard).setKeyguardLocked(false);
        // The unlock broadcast lets the held intent be sent.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        PipeTestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("com.example.chat.OPEN", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void edgeLightCoversTheScreen() {
        run(LightModel.getDefault(), data(1, "k"));

        boolean shown = false;
        for (View view : windows()) {
            // The edge light counts as shown if any window view is a LightView.
            shown |= view instanceof LightView;
        }
        assertTrue(shown);
    }
}
