package app.freeform;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.b0_2;
import com.blankj.utilcode.util.d_2;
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

    private long pauseTimeMillis = -1;
    private boolean locked;
    private boolean enabled = true;
    private boolean dialogShowing = false;

    public void register() {
        d_2.i(new b0_2.c_2() {
            @Override
            public void b(Activity activity) {
                if (pauseTimeMillis == 0) {
                    pauseTimeMillis = System.currentTimeMillis();
                }
                enabled = true;
            }

            @Override
            public void a(Activity activity) {

            }
        });
        a_2.a(new b0_2.a_2() {
            @Override
            public void e(@NonNull Activity activity) {
                super.e(activity);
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
            if (pauseTimeMillis == 0) {
                return;
            }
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
                        activity.startActivity(launchIntent);
                        dialogShowing = false;
                    }

                    @Override
                    public void onAuthSucceeded() {
                        pauseTimeMillis = 0;
                        locked = true;
                        dialogShowing = false;
                    }
                });
                dialog.show(activity);
            }
        }
    }

    private AppLockManager() {
    }
}
