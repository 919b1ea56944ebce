/*
 * Drives two settings screens under Robolectric against the test database that DbTestSupport sets
 * up before each test and tears down after it. The barrage screen waits for its stored config to
 * load, takes a drag on the line step bar, and saves from a separate window found in the window
 * manager. The test then reads five lines back under "key_barrage". The cutout light screen is
 * seeded through LedManager and must reopen its radius bar on step 3. A moved light rectangle must
 * then be stored on confirm. Both tests expect the screen to finish after saving.
 */
package com.brisarex.magicnotice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;

import app.repository.DbTestSupport;
import app.repository.GlobalConfigRepository;
import app.text.GsonUtils;
import app.text.SizeUtils;

import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.db.model.GlobalConfigData;
import com.brisarex.magicnotice.led.LedManager;
import com.brisarex.magicnotice.led.model.CutoutInfo;
import com.brisarex.magicnotice.ui.model.BarrageGlobalConfig;
import com.brisarex.magicnotice.ui.view.ShowLightView;
import com.brisarex.magicnotice.ui.view.StepSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * The two screens opened from behaviour pages: the barrage line count and position, and the
 * cutout light shape. Each saves what the user set.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigBarrageActivityTest {

    @Before
    public void setUp() throws Exception {
        DbTestSupport.setUp();
        // The save button is looked up later among views added to the window manager, so overlay
        // drawing is granted here; tearDown withdraws it so other tests do not inherit it.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        DbTestSupport.tearDown();
        ShadowSettings.setCanDrawOverlays(false);
    }

    private static void idle(long millis) {
        // Advances the main looper's fake clock by the given time and runs every task that falls
        // due, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Drags a step bar from its start to its end, as a finger would. */
    private static void slideToEnd(StepSeekBar bar) {
        // Without a measured width the bar cannot map touch positions to steps, so it gets a 1000
        // by 40 pixel size; x values 0, 500 and 1000 are then the start, middle and end of the
        // track.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 40);
        long t = SystemClock.uptimeMillis();
        // Each event sits at y 20, the vertical middle of the 40 pixel bar, and event times rise
        // by 50 ms so the sequence reads as one continuous gesture.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 20, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1000, 20, 0));
        // One fake second lets any settling animation or delayed callback after the lift finish
        // before the caller reads results.
        idle(1000);
    }

    @Test
    public void barrageLinesAreSavedWhenThePositionWindowCloses() throws Exception {
        ConfigBarrageActivity activity = Robolectric.buildActivity(ConfigBarrageActivity.class).setup().get();
        // The stored config loads on a worker thread; the line bar takes input once it has arrived.
        Field loaded = ConfigBarrageActivity.class.getDeclaredField("config");
        loaded.setAccessible(true);
        // Waits up to 20 s of real time: each pass runs 20 ms of looper time and then sleeps 2 ms
        // so the worker thread can deliver its result; if the config never arrives the loop gives
        // up and the assertions fail.
        long end = System.currentTimeMillis() + 20000;
        while (loaded.get(activity) == null && System.currentTimeMillis() < end) {
            idle(20);
            Thread.sleep(2);
        }
        // The far end of the line bar is expected to give the five lines asserted below.
        slideToEnd(activity.findViewById(R.id.barrage_step_num));

        // Clicking the position area adds the position window; 100 ms of looper time lets it be
        // attached before the window list is read.
        activity.findViewById(R.id.fl_p_screen).performClick();
        idle(100);
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        View save = null;
        // Keeps the last added window that holds a save button; if none holds one, save stays null
        // and the click below fails the test.
        for (View window : windows) {
            if (window.findViewById(R.id.iv_save) != null) {
                save = window.findViewById(R.id.iv_save);
            }
        }
        save.performClick();
        idle(500);

        // await turns the callback-based repository lookup into a blocking call that returns the
        // stored row.
        GlobalConfigData saved = DbTestSupport.await(cb -> GlobalConfigRepository.getGlobalConfig("key_barrage", cb));
        // The row value is JSON, parsed back into the same model the screen saved.
        BarrageGlobalConfig config = GsonUtils.fromJson(saved.getValue(), BarrageGlobalConfig.class);
        assertEquals(5, config.getMaxLines());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cutoutShapeIsSavedAndItsRadiusReopensOnTheSameStep() {
        // Stored shape 100,10 to 300,60, with a radius of three times the pixel size of 2 dp, so
        // the radius bar is expected to open on step 3.
        CutoutInfo saved = new CutoutInfo();
        saved.setLeft(100);
        saved.setTop(10);
        saved.setRight(300);
        saved.setBottom(60);
        saved.setRadius(3 * SizeUtils.dpToPx(2.0F));
        // Saved before the activity is built, so the screen reads it when it is created.
        LedManager.getInstance().saveCutoutInfo(saved);

        CutoutLightActivity activity = Robolectric.buildActivity(CutoutLightActivity.class).setup().get();
        assertEquals(3, ((StepSeekBar) activity.findViewById(R.id.cutout_ssb_raidus)).getProgress());
        ShowLightView light = activity.findViewById(R.id.cutout_show_light);
        // Stands in for dragging the light: each edge moves, for example left 100 to 120 and
        // bottom 60 to 64.
        light.setRect(new RectF(120, 12, 320, 64));
        activity.findViewById(R.id.btnConfirm).performClick();

        CutoutInfo info = LedManager.getInstance().loadCutoutInfo();
        assertEquals(120, info.getLeft());
        assertEquals(64, info.getBottom());
        // The radius bar is never touched, so the radius must come back unchanged.
        assertEquals(3 * SizeUtils.dpToPx(2.0F), info.getRadius());
        assertTrue(activity.isFinishing());
    }
}
