/*
 * Singleton that routes incoming calls to the call screens. init, which runs once per session
 * set-up and may run again, stores the notification manager, sets up CallManager the first time,
 * and attaches two listeners. inviteListener turns a signalling invite into an activity launch,
 * plus a notification when the app is in the background. callMessageObserver sends call-related
 * chat messages to CallNotifier. The notificationManager field serves both as the "already
 * initialised" flag in init and as the guard in inviteListener and reset, so it stays null until
 * init has run.
 */
package rtc;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.welrovik.module_base.MyApplication;
import com.welrovik.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.welrovik.module_chat.rtc_features.ui.SocialContactVideoActivity;

import app.chat.CallNotificationHelper;
import app.chat.CallNotifier;
import chat.attachment.CallAttachment;
import chat.attachment.VideoAttachment2;
import app.media.AppConfig;
import app.rtc.RtcEventAdapter;
import java.util.List;

import json.JsonUtils;
import signal.InviteCustomInfo;

/**
 * Call-side services shared by the call screens: the call engine set-up, the notification manager (the incoming-call
 * notification has id 1125) and the ringing.
 */
public class CallEngineHelper {

    /**
     * A fixed id, so reset can cancel exactly the notification the invite listener posted, and a
     * new invite replaces an old one.
     */
    public static final int CALL_NOTIFICATION_ID = 1125;
    public static final CallEngineHelper instance = new CallEngineHelper();

    public NotificationManager notificationManager;

    /** An invite from another account opens the incoming call screen (and, in the background, its notification). */
    public final RtcEventAdapter inviteListener = new RtcEventAdapter() {
        @Override
        public void onInvited(InvitedEvent event) {
            // Invites are dropped entirely while this switch is off: no screen and no
            // notification.
            if (!AppConfig.enabled) {
                return;
            }
            // The custom info may be absent or fail to parse. In that case info is null, and the
            // caller-account and channel-name extras are set to null rather than failing.
            InviteCustomInfo info = JsonUtils.fromJson(event.getCustomInfo(), InviteCustomInfo.class);
            // Any channel type other than AUDIO, video included, opens the video screen.
            boolean audio = event.getChannelBaseInfo().getType() == ChannelType.AUDIO;
            Context app = MyApplication.getInstance();
            Intent intent = new Intent(app, audio ? SocialContactAudioActivity.class : SocialContactVideoActivity.class);
            intent.putExtra("invent_call_received", true);
            intent.putExtra("invent_requestId", event.getRequestId());
            intent.putExtra("invent_channelId", event.getChannelBaseInfo().getChannelId());
            intent.putExtra("invent_fromAccountId", event.getFromAccountId());
            // The invite's reason field carries the account the call is made for, read back under
            // this extra key.
            intent.putExtra("invent_from_raccid", info == null ? null : info.reason);
            intent.putExtra("rtc_channel_name", info == null ? null : info.rtcChannelName);
            // NEW_TASK is needed because the start comes from the application context, not from an
            // activity. SINGLE_TOP reuses a call screen that is already on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // From Android 10 on, a background app cannot open an activity directly, so a
            // notification carrying the same intent is also posted. The activity start below is
            // still attempted in every case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppForegroundWatcherCompat.isBackground() && notificationManager != null) {
                notificationManager.notify(CALL_NOTIFICATION_ID, CallNotificationHelper.buildCallNotification(intent, event.getRequestId(),
                        event.getFromAccountId(), String.valueOf(event.getChannelBaseInfo().getType().getValue()), event.getChannelBaseInfo().getChannelId()));
            }
            app.startActivity(intent);
        }
    };

    /** Call and video-invitation messages (which the message notifier skips) ring as incoming calls through CallNotifier. */
    public final Observer<List<IMMessage>> callMessageObserver = messages -> {
        // Each message is checked against VideoAttachment2 first and only then against
        // CallAttachment, so a message is handled at most once. Messages with any other attachment
        // are ignored.
        for (IMMessage m : messages) {
            if (m.getAttachment() instanceof VideoAttachment2) {
                CallNotifier.notifyCustomCall(m, m.getFromAccount(), m.getUuid());
            } else if (m.getAttachment() instanceof CallAttachment) {
                CallAttachment call = (CallAttachment) m.getAttachment();
                // The call type is passed as its decimal string, and the duration comes from the
                // attachment.
                CallNotifier.scheduleCallNotify(m, m.getFromAccount(), String.valueOf(call.getCallType()), m.getUuid(), call.getDuration());
            }
        }
    };

    public static CallEngineHelper getInstance() {
        return instance;
    }

    /** The first call also sets up the call engine (CallManager.init calls back here); each call (re)registers the incoming-call listeners once. */
    public void init(Context context) {
        // Must be read before the assignment below; after that the field is never null again.
        boolean first = notificationManager == null;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (first) {
            CallManager.getInstance().init();
        }
        // Removing before adding keeps the listener registered only once, however often init is
        // called.
        CallManager.getInstance().removeCallStateListener(inviteListener);
        CallManager.getInstance().addCallStateListener(inviteListener);
        // Unregistering (false) and then registering (true) keeps the observer from being attached
        // twice on repeated init.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(callMessageObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(callMessageObserver, true);
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public boolean isInCall() {
        // Any status other than idle, such as ringing or connected, counts as being in a call.
        return CallManager.callStatus != CallManager.STATUS_IDLE;
    }

    /** Removes the incoming-call notification once a call screen takes over or closes. */
    public void reset() {
        // This is a no-op before init, when no manager has been stored yet.
        if (notificationManager != null) {
            notificationManager.cancel(CALL_NOTIFICATION_ID);
        }
    }

    public void stopRinging() {
        RtcController.getInstance().stop();
    }

    public void setSmallScreenPermission(boolean granted) {
    }
}
