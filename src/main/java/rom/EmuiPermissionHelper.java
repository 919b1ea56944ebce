/*
 * Checks and opens the overlay permission on EMUI devices, preferring the vendor screen over the
 * stock settings screen.
 */
package rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The overlay permission on EMUI: read from the app-op, granted in the system manager's floating
 * window screen.
 */
public final class EmuiPermissionHelper {
    private EmuiPermissionHelper() {
    }

    public static boolean hasPermission(Context context) {
        // The app-op read is the same as on MIUI, so the check is shared.
        return MiuiPermissionHelper.hasPermission(context);
    }

    public static void requestPermission(Context context) {
        Intent intent = new Intent().setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no installed activity matches the vendor component, falls back to the standard
        // overlay permission screen for this package.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
