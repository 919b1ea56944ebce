/*
 * Drives a launch of the app under Robolectric and reports each screen to standard output and to
 * PNG files. main runs the nested Launch class with JUnitCore, prints each failure's trace, and
 * exits with 0 only when the run succeeded. Launch.launch resolves the launcher activity, then
 * loops: start builds the activity and idles the looper, and show prints its visible text and any
 * showing dialog and saves a screenshot. tapAgree taps the privacy button when present, and the
 * next activity the application recorded as started becomes the next step. The shot counter is the
 * only state kept across steps and names the saved files.
 */
package com.brisarex.magicnotice;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would, under Robolectric: the manifest's application, then its
 * MAIN/LAUNCHER activity, then each activity that one starts (the system's part). It prints what
 * each screen shows and writes target/screenshots/launch.png for the first, &lt;Activity&gt;.png for
 * the next. On a first start
 * the splash asks for privacy consent: the runner taps its agree button, as the user would, and
 * follows the app to its main screen. Run: mvn -q test-compile exec:exec@run
 */
public class LaunchRunner {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes Canvas drawing produce real pixels for the screenshots; 360x640
     * dp at xhdpi's factor of two is 720x1280 pixels, the bitmap size save uses.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {
        /**
         * Counts screenshots across steps; only the first one is named launch.
         */
        private int shot;

        @Test
        public void launch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // launchers.get(0) throws if nothing matches, and only the first match is used.
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
            // setClassName changes and returns the same Intent, so next and main are one object.
            Intent next = main.setClassName(app, launchers.get(0).activityInfo.name);
            Activity activity = null;
            // Stops after four activities or when the last one started nothing.
            for (int step = 0; next != null && step < 4; step++) {
                activity = start(next);
                show(activity);
                // The latest dialog may come from an earlier step, so it must still be showing to
                // be tapped.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing() && tapAgree(dialog.getWindow().getDecorView())) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                }
                // Takes the next recorded start, including one caused by the tap, and removes it
                // from the queue.
                next = shadowOf(app).getNextStartedActivity();
            }
        }

        @SuppressWarnings("unchecked")
        private Activity start(Intent intent) throws ClassNotFoundException {
            // Loads the class named by the intent's component, so the intent must be explicit.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // A second of looper time runs work the activity posted or delayed during setup.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return activity;
        }

        private void show(Activity activity) throws Exception {
            String name = activity.getClass().getSimpleName();
            System.out.println("== screen: " + name + (activity.isFinishing() ? " (finishing)" : ""));
            print(activity.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  == dialog: " + dialog.getClass().getSimpleName());
                print(dialog.getWindow().getDecorView(), "    ");
            }
            // The dialog is passed only while it is showing; the counter is incremented before the
            // comparison, so the first call yields launch.
            save(activity.getWindow().getDecorView(), dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null,
                    ++shot == 1 ? "launch" : name);
        }

        private void print(View view, String indent) {
            // A view that is not visible is skipped together with its whole subtree.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent);
                }
            }
        }

        /** Taps the privacy dialog's agree button, as a user would. */
        private boolean tapAgree(View dialog) {
            View agree = dialog.findViewById(R.id.tvPrivacy);
            // A dialog without the button, or with it not shown, is left alone, and the caller
            // skips the extra idle.
            if (agree == null || !agree.isShown()) {
                return false;
            }
            System.out.println("  -> tap: " + ((TextView) agree).getText());
            agree.performClick();
            return true;
        }

        private void save(View root, View dialog, String name) throws Exception {
            int width = 720;
            int height = 1280;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            draw(root, canvas, width, height);
            if (dialog != null) {
                // A half-transparent black layer, alpha 0x80 of 0xFF, dims the activity behind the
                // dialog.
                canvas.drawARGB(0x80, 0, 0, 0);
                int saved = canvas.save();
                View content = dialog;
                // A dialog decor with no size yet is measured up to the bitmap size and laid out
                // at its own measured size.
                if (content.getWidth() == 0) {
                    content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                    content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
                }
                // Centres the dialog: a 600x400 decor is shifted by 60 and 440.
                canvas.translate((width - content.getWidth()) / 2f, (height - content.getHeight()) / 2f);
                content.draw(canvas);
                // Restores the canvas so the translation ends with the dialog.
                canvas.restoreToCount(saved);
            }
            // The path is relative to the working directory.
            File dir = new File("target/screenshots");
            dir.mkdirs();
            File file = new File(dir, name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot: " + file.getPath());
        }

        private void draw(View view, Canvas canvas, int width, int height) {
            // A view never laid out, width 0, is sized to the full bitmap exactly before drawing;
            // a view already laid out is drawn at its own size.
            if (view.getWidth() == 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, width, height);
            }
            view.draw(canvas);
        }
    }
}
