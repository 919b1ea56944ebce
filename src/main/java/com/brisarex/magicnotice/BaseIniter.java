/*
 * Reads the channel name from the app's manifest meta-data and hands it to the Umeng SDK in two
 * steps. preInit must run before init, because preInit is the only place that sets channelName;
 * calling init first passes a null channel.
 */
package com.brisarex.magicnotice;

import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class BaseIniter {
    private static String channelName;

    /**
     * Flag 128 is PackageManager.GET_META_DATA. Any exception, including a manifest with no
     * meta-data bundle, is printed and gives an empty string.
     */
    public static String getMetaDataValue(Application application, String str) {
        String str2;
        PackageManager packageManager = application.getPackageManager();
        try {
            str2 = packageManager.getApplicationInfo(application.getPackageName(), 128).metaData.getString(str);
        } catch (Exception e10) {
            e10.printStackTrace();
            str2 = "";
        }
        return str2;
    }

    public static void init(Application application) {
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", channelName, 1, "");
        Log.i("BaseIniter", "zh init");
    }

    public static void preInit(Application application) {
        channelName = getMetaDataValue(application, "BUGLY_APP_CHANNEL");
        Log.i("BaseIniter", "zh preInit channelName: " + channelName);
        UMConfigure.preInit(application, "YOUR_UMENG_APP_KEY", channelName);
    }
}
