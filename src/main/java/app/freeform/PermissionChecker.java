/*
 * Reports whether a ROM-specific permission is granted for the ROM that RomUtils detects: 1 for
 * granted, 2 for denied, and 0 when the ROM matches none of the checks. Each ROM family has its
 * own probe: a hidden AppOps query, a vendor content provider, or the overlay setting.
 */
package app.freeform;

import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.provider.Settings;

import com.blankj.utilcode.util.RomUtils;

import java.lang.reflect.Method;

public class PermissionChecker {
    public static int getPermissionStatus(Context context) {
        // The checks run in this order, so if RomUtils matched more than one family, the first
        // match wins.
        if (RomUtils.isXiaomi()) {
            return isOpAllowed(context) ? 1 : 2;
        }
        if (RomUtils.isVivo()) {
            //VIVO系统
            return isVivoBackgroundAllowed(context) ? 1 : 2;
        }
        if (RomUtils.isOneplus() || RomUtils.isOppo()) {
            return Settings.canDrawOverlays(context) ? 1 : 2;
        }
        return 0;
    }

    private static boolean isVivoBackgroundAllowed(Context context) {
        Uri VIVO_BG_BOLB = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{context.getPackageName()};
        boolean setting = false;
        try {
            //query
            Cursor cursor = context.getContentResolver().query(VIVO_BG_BOLB, null, selection, selectionArgs, null);
            cursor.moveToFirst();
            int status = cursor.getInt(cursor.getColumnIndex("currentstate"));
            setting = (status == 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return setting;
    }

    private static boolean isOpAllowed(Context context) {
        try {
            AppOpsManager aom = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Class mClass = aom.getClass();
            // checkOpNoThrow is reached by reflection with a numeric op code, and any reflection
            // failure gives false. Outside a binder call, Binder.getCallingUid() returns this
            // app's own uid.
            Method m = mClass.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (int) m.invoke(aom, 10021, Binder.getCallingUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
