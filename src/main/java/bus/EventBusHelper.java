/*
 * All three static methods return the same default EventBus instance, so events posted through any
 * of them reach the same subscribers.
 */
package bus;

import org.greenrobot.eventbus.EventBus;

/** The app's names for the default EventBus. */
public final class EventBusHelper {
    private EventBusHelper() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
