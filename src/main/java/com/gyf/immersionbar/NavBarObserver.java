package com.gyf.immersionbar;

import android.app.Application;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.listener.NavBarListener;
import app.listener.RomUtils;

import java.util.ArrayList;

/**
 * Singleton observer for one navigation bar setting, picked by ROM type. Every listener in
 * listeners is notified when that setting changes.
 */
final class NavBarObserver extends ContentObserver {

    // 是否已注册监听
    private Boolean registered = false;
    private Application application;
    // 导航栏变化监听集合
    private ArrayList<NavBarListener> listeners = new ArrayList<>();

    private static class Holder {
        private static final NavBarObserver INSTANCE = new NavBarObserver();
    }

    static NavBarObserver getInstance() {
        return Holder.INSTANCE;
    }

    void register(Application application) {
        this.application = application;
        // Registers at most once. After the first successful registration, registered stays true,
        // so later calls only replace the stored application. Settings.Global needs API 17.
        if (Build.VERSION.SDK_INT >= 17 && application != null && application.getContentResolver() != null && !registered) {
            Uri uri = null;
            if(RomUtils.isForceFsgNavRom()){
                uri = Settings.Global.getUriFor("force_fsg_nav_bar");
            } else if(RomUtils.isNavBarRom()) {
                if (RomUtils.isNavBarMinRom() || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    uri = Settings.System.getUriFor("navigationbar_is_min");
                } else {
                    uri = Settings.Global.getUriFor("navigationbar_is_min");
                }
            }
            // On a ROM that matches neither check, no URI is chosen and registered stays false, so
            // a later call tries again.
            if(uri != null){
                this.application.getContentResolver().registerContentObserver(uri, true, this);
                registered = true;
            }
        }
    }

    void addListener(NavBarListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    void removeListener(NavBarListener listener) {
        if (listener != null && listeners != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (Build.VERSION.SDK_INT >= 17 && this.application != null && this.application.getContentResolver() != null && this.listeners != null && !this.listeners.isEmpty()) {
            int value = 0;
            if(RomUtils.isForceFsgNavRom()){
                value = Settings.Global.getInt(this.application.getContentResolver(), "force_fsg_nav_bar", 0);
            } else if(RomUtils.isNavBarRom()) {
                if (RomUtils.isNavBarMinRom() || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    value = Settings.System.getInt(this.application.getContentResolver(), "navigationbar_is_min", 0);
                } else {
                    value = Settings.Global.getInt(this.application.getContentResolver(), "navigationbar_is_min", 0);
                }
            }
            for (NavBarListener listener : this.listeners) {
                // A stored value of 1 is reported as false. Any other value, including the default
                // 0 when the setting is absent, is reported as true.
                listener.onNavBarChange(value == 1 ? false : true);
            }
        }
    }

    private NavBarObserver() {
        // Uses the main looper, so onChange and the listener callbacks run on the main thread.
        super(new Handler(Looper.getMainLooper()));
    }
}
