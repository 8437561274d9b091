/*
 * Handles the reply to the allow-call request that onAcceptClick sends when an incoming audio call
 * is accepted, and drives SocialContactAudioActivity through its static helpers. A success reply
 * branches on the blocked, allowed and hasBalance flags of its data. A failure enables the tapped
 * view again, hides the loading indicator, reports the event and rejects the call.
 */
package com.welrovik.module_chat.rtc_features.ui;

import app.core.EventReporter;
import rtc.RtcController;

import router.RouterHelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.welrovik.module_common.api.DefaultCallback;

import entity.CallPermission;

import retrofit2.Response;

import response.ApiResponse;

public class AllowCallCallback extends DefaultCallback<ApiResponse<CallPermission>> {

    public final SocialContactAudioActivity activity;
    public final View view;


    public AllowCallCallback(SocialContactAudioActivity activity, Context context, View view) {
        super(context);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSuccess(Response<ApiResponse<CallPermission>> response) {
        super.onSuccess(response);

        // A blocked reply goes straight to settleCallBilling, which accepts through callService
        // and then finishes the activity whatever the result.
        if (response.body().getData().blocked) {
            SocialContactAudioActivity.settleCallBillingStatic(activity);
            RtcController.getInstance().stop();
        } else {
            SocialContactAudioActivity.hideCallingTip(activity);
            if (response.body().getData().allowed) {
                // An allowed reply without balance rejects the call and opens the diamond route.
                // An allowed reply with balance ends here, and the accept view stays disabled.
                if (!response.body().getData().hasBalance) {
                    RtcController.getInstance().stop();
                    SocialContactAudioActivity.rejectCallStatic(activity);
                    SocialContactAudioActivity.openDiamondRecharge(activity);
                }
            } else {
                RouterHelper.getInstance().build("/user/login/vip/activity").navigation(activity);
                // A reply that is not allowed always opens the VIP route, but the call is also
                // rejected only when requestId contains "custom_call".
                if(!TextUtils.isEmpty(SocialContactAudioActivity.getRequestId(activity)) &&
                        SocialContactAudioActivity.getRequestId(activity).contains("custom_call")) {
                    RtcController.getInstance().stop();
                    SocialContactAudioActivity.rejectCallStatic(activity);
                }
            }
        }
    }

    @Override
    public void onFailure(int code, String error) {
        super.onFailure(code, error);
        // onAcceptClick disabled this view, so it is enabled again before the call is rejected.
        view.setEnabled(true);

        SocialContactAudioActivity.refreshBase(activity);
        EventReporter.reportEvent(
                SocialContactAudioActivity.class.getSimpleName(),
                "ApiChatImpl.allowCall,stopConsume",
                88890,
                "channelName:"
                        + SocialContactAudioActivity.getChannelName(activity)
                        + "----time:"
                        + System.currentTimeMillis());
        RtcController.getInstance().stop();
        SocialContactAudioActivity.rejectCallStatic(activity);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
