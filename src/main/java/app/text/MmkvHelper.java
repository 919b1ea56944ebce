/*
 * Singleton wrapper whose getters and putters each go through MMKV's default instance, so all
 * callers share one store. The default values are returned when a key is missing.
 */
package app.text;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {

    public static MmkvHelper getInstance() {
        return Holder.INSTANCE;
    }

    private MmkvHelper() {}

    public static final class Holder {
        private static final MmkvHelper INSTANCE = new MmkvHelper();
    }

    public boolean getBoolean2(String key,boolean defaultValue) {
        return MMKV.defaultMMKV().getBoolean(key, defaultValue);
    }

    /**
     * MMKV.initialize must run before any get or put, since defaultMMKV depends on it.
     */
    public void initialize(Context context) {
        MMKV.initialize(context);
    }

    public void putInt2(String key, int value) {
        MMKV.defaultMMKV().putInt(key, value);
    }
    public String getString2(String key,String defaultValue) {
        return MMKV.defaultMMKV().getString(key, defaultValue);
    }
    public void putString2(String key, String value) {
        MMKV.defaultMMKV().putString(key, value);
    }
    public void putBoolean2(String key, boolean value) {
        MMKV.defaultMMKV().putBoolean(key, value);
    }

}
