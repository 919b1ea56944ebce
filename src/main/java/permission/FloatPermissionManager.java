/*
 * Checks and requests the permission to draw overlay windows. It uses vendor helpers on MIUI and
 * EMUI and the platform Settings API elsewhere. checkAndRequest returns at once when
 * hasOverlayPermission is true. Otherwise it opens the settings screen directly, or first shows a
 * confirm dialog whose accept button leads to the same screen through openSettingsOnResult. What
 * the user does in settings is not reported back.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import app.text.ResourceStrings;

import com.brisarex.common.R;
import com.brisarex.common.dialog.CommonDialog;

import rom.EmuiPermissionHelper;
import rom.MiuiPermissionHelper;
import rom.RomDetector;

public class FloatPermissionManager {
    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile FloatPermissionManager instance;

    public interface ResultListener {
        void onResult(boolean result);
    }

    public static FloatPermissionManager getInstance() {
        if (instance == null) {
            synchronized (FloatPermissionManager.class) {
                if (instance == null) {
                    instance = new FloatPermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * The dialog argument is unused; the listener gets false from the cancel button and true from
     * the go-to-settings button.
     */
    private static void notifyRejected(ResultListener result, CommonDialog dialog) {
        result.onResult(false);
    }

    private static void notifyAccepted(ResultListener result, CommonDialog dialog) {
        result.onResult(true);
    }

    private boolean checkRomOverlay(Context context) {
        return EmuiPermissionHelper.hasPermission(context); // 华为
    }

    private boolean checkMiuiOverlay(Context context) {
        return MiuiPermissionHelper.hasPermission(context);
    }

    /**
     * 查询悬浮窗权限，并提示
     */
    public boolean checkAndRequest(final Context context, final boolean showDlg) {
        if (hasOverlayPermission(context)) {
            return true;
        }
        //打开弹窗
        if (showDlg) {
            // openSettingsOnResult opens the settings screen only when the user accepts the
            // dialog.
            showPermissionDialog(context, granted -> openSettingsOnResult(context, granted));
        } else {
            openOverlaySettings(context);
        }
        // Returns false even if the user later grants the permission in settings, so callers must
        // check hasOverlayPermission again.
        return false;
    }

    public boolean hasOverlayPermission(Context context) {
        // MIUI is tested before EMUI, and each uses its vendor helper instead of the platform
        // check.
        if (RomDetector.isMiui()) {
            return checkMiuiOverlay(context);
        }
        if (RomDetector.isEmui()) {
            return checkRomOverlay(context);
        }
        return canDrawOverlaysSafe(context);
    }

    private boolean canDrawOverlaysSafe(Context context) {
        // Starts as true, so if canDrawOverlays throws, the permission is treated as granted.
        boolean canDraw = true;
        try {
            canDraw = Settings.canDrawOverlays(context);
        } catch (Exception e) {
            Log.e("FloatPermissionManager", Log.getStackTraceString(e));
        }
        return canDraw;
    }

    /**
     * 打开使用悬浮窗配置app
     */
    public void openOverlaySettings(Context context) {
        if (RomDetector.isMiui()) {
            MiuiPermissionHelper.requestPermission(context);
        } else if (RomDetector.isEmui()) {
            EmuiPermissionHelper.requestPermission(context);
        } else {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                // A non-Activity context needs NEW_TASK to start an activity.
                if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The package URI opens this app's own overlay entry rather than the full app
                // list.
                Uri uri = Uri.parse("package:" + context.getPackageName());
                intent.setData(uri);
                // From an Activity, the screen is started for result with request code 8899, so
                // that activity's onActivityResult can react on return.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, 8899);
                } else {
                    context.startActivity(intent);
                }
            } catch (Exception E) {
                // Failures, such as no app handling the intent, are printed and dropped.
                E.printStackTrace();
            }
        }
    }

    private void openSettingsOnResult(Context context, boolean granted) {
        if (granted) openOverlaySettings(context);
    }

    public void showPermissionDialog(Context context, ResultListener listener) {
        CommonDialog.newInstance()
                .setContent(ResourceStrings.getString(R.string.float_apply_tip))
                .setLeftAction(ResourceStrings.getString(R.string.float_apply_cancel))
                .setAutoClose(true)
                .setCommonAction(ResourceStrings.getString(R.string.float_apply_go_set))
                .setLeftActionListener(dialog -> notifyRejected(listener, dialog))
                .setCommonActionListener(dialog -> notifyAccepted(listener, dialog))
                .show(context);
    }
}
