/*
 * Sets the default locale to Chinese or English, then starts the app's shared services in a fixed
 * order: starter, router, app lock, then the notice monitor.
 */
package com.brisarex.magicnotice;

import app.router.RouterHelper;

import androidx.multidex.MultiDexApplication;

import route.RouteHandler;

import app.init.AppStarter;

import java.util.Locale;

import app.freeform.DefaultRules;
import app.freeform.AppLockManager;

import app.monitor.NoticeMonitor;

public class MainApp extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Chinese is kept when either check passes; any other locale, for example Locale.FRANCE,
        // becomes ENGLISH.
        if (DefaultRules.isChinese() || Locale.CHINA.equals(Locale.getDefault())) {
            Locale.setDefault(Locale.CHINA);
        } else {
            Locale.setDefault(Locale.ENGLISH);
        }
        AppStarter.instance().init(this);
        RouterHelper.getInstance().init(this, RouteHandler.class);
        AppLockManager.getInstance().register();
        NoticeMonitor.getInstance().start(this);
    }
}
