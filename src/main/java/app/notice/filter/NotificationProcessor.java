/*
 * Holds the process-wide parser and rule registry and runs each posted notification through them:
 * parse first, then match and store. It returns whether the original notification should be
 * cleared.
 */
package app.notice.filter;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import app.text.LogUtils;

import com.brisarex.magicnotice.notice.model.NotificationInfo;

public class NotificationProcessor {
    /**
     * The holder class creates the instance on the first getInstance call, relying on class
     * initialization to give one shared instance.
     */
    private static final class SingletonHolder {
        private static final NotificationProcessor INSTANCE = new NotificationProcessor();
    }
    public static NotificationProcessor getInstance(){
        return SingletonHolder.INSTANCE;
    }

    private NotificationParser parser;
    private RuleRegistry registry;
    private NotificationProcessor(){
    }

    public NotificationParser getParser() {
        if(parser == null){
            parser = new NotificationParser();
        }
        return parser;
    }

    public RuleRegistry getRegistry() {
        if(registry == null){
            registry = new RuleRegistry();
        }
        return registry;
    }

    /**
     * A fresh RuleRegistry reloads rules and tabs from the repositories in its constructor.
     */
    public void reset() {
        parser = new NotificationParser();
        registry = new RuleRegistry();
    }

    /**
     * Returns false when parsing yields null or anything throws, so such notifications are never
     * cleared.
     */
    public boolean process(Context context, StatusBarNotification sbn){
        boolean needClear = false;
        final long start = System.currentTimeMillis();
        LogUtils.logInfo("onProcess> start " + System.currentTimeMillis());
        try {
            final NotificationInfo notificationInfo = getParser().parse(context, sbn);
            if(notificationInfo != null){
                needClear = getRegistry().handleNotification(context, notificationInfo);
            }
        }catch (Exception e){
            LogUtils.printException(e);
        }

        LogUtils.logInfo("onProcess> needClear:" + needClear + " end. time: " + ( System.currentTimeMillis() - start ) + "ms");
        return needClear;
    }


}
