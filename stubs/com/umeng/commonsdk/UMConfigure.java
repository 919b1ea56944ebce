/*
 * Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common), an outside analytics service that
 * is not served here. It records that the app started it and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UMConfigure", "analytics stand-in: preInit, channel " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "analytics stand-in: init, channel " + channel);
    }
}
