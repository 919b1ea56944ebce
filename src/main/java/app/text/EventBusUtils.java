/*
 * Wrappers around the default EventBus. Register and unregister check isRegistered first, so
 * repeated calls do no harm, since EventBus throws when a subscriber registers twice.
 */
package app.text;

import com.brisarex.common.model.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static void registerEvent(Object o) {
        if (!EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().register(o);
        }
    }

    public static <T> void postEvent(EventMessage<T> message) {
        EventBus.getDefault().post(message);
    }

    public static void unregisterEvent(Object o) {
        if (EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().unregister(o);
        }
    }
}
