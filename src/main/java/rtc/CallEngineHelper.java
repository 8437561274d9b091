package rtc;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Call-side services shared by the call screens: the call engine set-up, the notification manager (the incoming-call
 * notification has id 1125), the ringing, and whether the overlay permission was granted.
 */
public class CallEngineHelper {

    public static final int CALL_NOTIFICATION_ID = 1125;
    public static final CallEngineHelper instance = new CallEngineHelper();

    public NotificationManager notificationManager;
    public boolean smallScreenPermission;

    public static CallEngineHelper getInstance() {
        return instance;
    }

    /** The first call also sets up the call engine (CallManager.init calls back here). */
    public void init(Context context) {
        boolean first = notificationManager == null;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (first) {
            CallManager.getInstance().init();
        }
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public boolean isInCall() {
        return CallManager.callStatus != CallManager.STATUS_IDLE;
    }

    /** Removes the incoming-call notification once a call screen takes over or closes. */
    public void reset() {
        if (notificationManager != null) {
            notificationManager.cancel(CALL_NOTIFICATION_ID);
        }
    }

    public void stopRinging() {
        RtcController.getInstance().stop();
    }

    public void setSmallScreenPermission(boolean granted) {
        smallScreenPermission = granted;
    }
}
