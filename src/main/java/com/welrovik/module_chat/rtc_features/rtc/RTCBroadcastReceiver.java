/*
 * Reacts to an "agora_notification_cancelled" broadcast by cancelling the call notification and
 * passing the invite carried in the intent extras to CallManager.handleInvite.
 */
package com.welrovik.module_chat.rtc_features.rtc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;

import call.NotificationHelper;

import rtc.CallManager;

public class RTCBroadcastReceiver extends BroadcastReceiver {
    /**
     * Set from the extras on every onReceive, for any action, and read by startInvite.
     */
    public String requestId;
    public String channelId;
    public String fromAccountId;
    public String fromRaccId;

    public final void startInvite() {
        CallManager manager = CallManager.getInstance();
        // The request, channel and caller ids are required; if any is empty nothing is sent.
        // fromRaccId may be empty and is passed as it is.
        if (TextUtils.isEmpty(requestId)
                || TextUtils.isEmpty(channelId)
                || TextUtils.isEmpty(fromAccountId)) {
            return;
        }
        InviteParamBuilder build = new InviteParamBuilder(channelId, fromAccountId, requestId);
        manager.handleInvite(build, fromRaccId, null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        requestId = intent.getStringExtra("invent_requestId");
        channelId = intent.getStringExtra("invent_channelId");
        fromAccountId = intent.getStringExtra("invent_fromAccountId");
        fromRaccId = intent.getStringExtra("invent_from_raccid");
        // The notification is cancelled before the invite is handled.
        if (action.equals("agora_notification_cancelled")) {
            NotificationHelper.getInstance().cancel();
            startInvite();
        }
    }
}
