/*
 * A shared instance whose cancel only resets the call engine helper; it makes no notification call
 * of its own.
 */
package call;

import rtc.CallEngineHelper;

/**
 * The incoming-call notification.
 */
public class NotificationHelper {

    public static final NotificationHelper instance = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return instance;
    }

    public void cancel() {
        CallEngineHelper.getInstance().reset();
    }
}
