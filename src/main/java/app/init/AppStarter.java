/*
 * Singleton that runs application startup in two stages. init(Application) stores the application,
 * sets AutoSize to size views in points only, initializes MmkvHelper and Utils, reads the
 * "key_private" flag, registers toast callbacks and calls BaseIniter.preInit through reflection.
 * start() reads the same flag again and calls BaseIniter.init with the stored application, so init
 * must run first.
 */
package app.init;

import android.app.Application;

import app.text.MmkvHelper;
import app.toast.ToastManager;

import com.blankj.utilcode.util.Utils;
import com.brisarex.magicnotice.BaseIniter;

import java.lang.reflect.Method;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class AppStarter {
    /**
     * The holder class is loaded on the first instance() call, and JVM class initialization
     * creates the single instance exactly once.
     */
    private static final class SingletonHolder {
        public static final AppStarter instance = new AppStarter();
    }

    public static AppStarter instance() {
        return SingletonHolder.instance;
    }

    private Application application;

    private AppStarter() {}

    private void configureAutoSize() {
        AutoSizeConfig.getInstance().getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.PT);
    }

    private void callInit() {
        try {
            // invoke with a null target calls the static method; any reflection failure is printed
            // and swallowed so startup carries on.
            Method method = BaseIniter.class.getMethod("init", Application.class);
            method.setAccessible(true);
            method.invoke(null, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void callPreInit() {
        try {
            Method method = BaseIniter.class.getMethod("preInit", Application.class);
            method.setAccessible(true);
            method.invoke(null, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start() {
        MmkvHelper.getInstance().getBoolean2("key_private", false);

        callInit();
    }

    public Application getApplication() {
        return application;
    }

    public void init(Application application) {
        this.application = application;
        configureAutoSize();
        // MmkvHelper has to be initialized before the getBoolean2 read two lines below.
        MmkvHelper.getInstance().initialize(application);
        Utils.init(application);
        MmkvHelper.getInstance().getBoolean2("key_private", false);
        ToastManager.getInstance().registerCallbacks(application);
        callPreInit();
    }
}
