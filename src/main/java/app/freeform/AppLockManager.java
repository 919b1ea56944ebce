/*
 * Shows a fingerprint prompt when the user comes back to an activity after more than ten seconds
 * away, but only while the stored fingerprint flag is on. register() hooks two things: app
 * background events, which stamp pauseTimeMillis, and activity resumes, which call
 * showLockIfNeeded(). The dialog callbacks then reset that stamp. All state lives in this one
 * process-wide instance and is not persisted.
 */
package app.freeform;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.brisarex.magicnotice.ui.SplashActivity;
import com.brisarex.magicnotice.ui.dialog.FingerPrintDialog;

import app.text.MmkvHelper;

public class AppLockManager {

    private static class Holder {
        private static AppLockManager instance = new AppLockManager();
    }

    public static AppLockManager getInstance() {
        return Holder.instance;
    }

    /**
     * Marker values: 0 means no pending away period, so the next background event sets the stamp.
     * -1, the start value and the value after a failed prompt, is never overwritten by
     * onBackground, and its elapsed time is always over ten seconds, so the next resume prompts.
     * For example, at launch now - (-1) exceeds 10000 ms and the dialog shows.
     */
    private long pauseTimeMillis = -1;
    private boolean locked;
    private boolean enabled = true;
    /**
     * Stops a second dialog from stacking when another activity resumes while one is open; only
     * the two auth callbacks clear it.
     */
    private boolean dialogShowing = false;

    public void register() {
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onBackground(Activity activity) {
                // Only the first background event after a reset is stamped, so the timer runs from
                // when the user first left.
                if (pauseTimeMillis == 0) {
                    pauseTimeMillis = System.currentTimeMillis();
                }
                enabled = true;
            }

            @Override
            public void onForeground(Activity activity) {

            }
        });
        ActivityUtils.addActivityLifecycleCallbacks(new Utils.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                super.onActivityResumed(activity);
                if (activity instanceof SplashActivity) {
                    return;
                }
                showLockIfNeeded(activity);
            }
        });

    }

    public void showLockIfNeeded(Activity activity) {
        if (!enabled) {
            return;
        }
        if (dialogShowing) {
            return;
        }
        boolean finger = MmkvHelper.getInstance().getBoolean2("bkey_fingure_flag", false);
        if (finger) {
            // 0 means no away period has been stamped since the last check, so there is nothing to
            // lock.
            if (pauseTimeMillis == 0) {
                return;
            }
            // Example: the user leaves at t=0 and resumes at t=12000 ms, giving 12000 > 10000, so
            // the prompt shows. Resuming at t=8000 takes the else branch instead.
            if (System.currentTimeMillis() - pauseTimeMillis > 10 * 1000) {
                dialogShowing = true;
                FingerPrintDialog dialog = new FingerPrintDialog();
                dialog.setInfo(new FingerPrintDialog.FingerAuthCallback() {
                    @Override
                    public void onAuthFailed() {
                        locked = false;
                        pauseTimeMillis = -1;
                        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.addCategory(Intent.CATEGORY_HOME);
                        // A failed auth sends the user to the home screen. The stamp stays -1, so
                        // the next resume of any non-splash activity prompts again.
                        activity.startActivity(launchIntent);
                        dialogShowing = false;
                    }

                    @Override
                    public void onAuthSucceeded() {
                        // Success resets the stamp to 0 so the next background event starts a
                        // fresh count.
                        pauseTimeMillis = 0;
                        locked = true;
                        dialogShowing = false;
                    }
                });
                dialog.show(activity);
            } else {
                // Back within 10 s: the next trip out starts a new count.
                pauseTimeMillis = 0;
            }
        }
    }

    private AppLockManager() {
    }
}
