/*
 * Starts an audio or video call screen for a user after a server-side check. start stops early
 * when AppConfig.enabled is false. Otherwise it sends a call-check request through
 * ApiRepository.fetchBalance. The callback either opens the call through launchCall or sends the
 * user to a diamond or VIP page through ARouter. startContactActivity copies the user's fields,
 * plus any channel data from the response, into an UnreadCountEvent and passes it to the audio or
 * video activity chosen by the type constant.
 */
package app.rtc;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.welrovik.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.welrovik.module_chat.rtc_features.ui.SocialContactVideoActivity;

import app.model.UserInfo;

import retrofit2.Response;

import contact.UnreadCountEvent;

import res.R;

import app.api.ApiRepository;

import app.media.AppConfig;

import com.welrovik.module_common.api.DefaultCallback;

import request.CallCheckRequest;

import response.ApiResponse;

import bean.CallCheckResult;

public class CallLauncher {

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;

    /**
     * Skips the server check and goes straight to the call screen; uuid, channelId and timestamp
     * may be null or 0 to mean no existing channel.
     */
    public static void launchCall(Context context, int type, UserInfo userInfo, String uuid, String channelId, long timestamp) {
        startContactActivity(context, type, userInfo, uuid, channelId, timestamp);
    }

    public static void start(LifecycleOwner owner, Context context, UserInfo userInfo, int type) {
        if (!AppConfig.enabled) {
            toast.ToastUtils.show(R.string.can_not_recorder_voice);
            return;
        }
        // For a type other than TYPE_AUDIO or TYPE_VIDEO, chatType stays null and is sent that way
        // in the request.
        String chatType = null;
        if (type == TYPE_AUDIO) {
            chatType = "voiceChat";
        } else if (type == TYPE_VIDEO) {
            chatType = "videoChat";
        }

        ApiRepository.fetchBalance(owner, new CallCheckRequest(userInfo.getSignature(), chatType),
                new DefaultCallback<ApiResponse<CallCheckResult>>(context) {
                    @Override
                    public void onSuccess(Response<ApiResponse<CallCheckResult>> response) {
                        super.onSuccess(response);
                        // When the response has no data, the user sees a retry toast and no call
                        // or page is opened.
                        if (response.body().getData() == null) {
                            toast.ToastUtils.show(R.string.net_error_click_again);
                            return;
                        }
                        String uuid = null;
                        String channelId = null;
                        long timestamp = 0;
                        // The channel fields are filled only when the server returned a non-empty
                        // channel name. Otherwise uuid and channelId stay null and timestamp stays
                        // 0, which startContactActivity reads as no channel.
                        if (!TextUtils.isEmpty(response.body().getData().channelName)) {
                            uuid = userInfo.getSignature();
                            channelId = response.body().getData().channelName;
                            timestamp = response.body().getData().startTime;
                        }

                        // Outcomes: if calling is allowed, the call opens. If it is not allowed
                        // and VIP is inactive, the VIP page opens. If VIP is active but the
                        // diamond is unpaid, the diamond page opens. If VIP is active and the
                        // diamond is paid, nothing happens.
                        if (response.body().getData().callAllowed) {
                            launchCall(context, type, userInfo, uuid, channelId, timestamp);
                        } else {
                            if (response.body().getData().vipActive) {
                                if (!response.body().getData().diamondPaid) {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login/diamond/activity").navigation(context);
                                }
                            } else {
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login/vip/activity").navigation(context);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base callback runs first, then the retry toast is shown for every
                        // failure code.
                        super.onFailure(code, msg);
                        toast.ToastUtils.show(R.string.net_error_click_again);
                    }
                });
    }

    /**
     * accountId is set from the signature, then set again further down. Its final value depends on
     * whether uuid is empty.
     */
    public static void startContactActivity(Context context, int type, UserInfo userInfo, String uuid, String channelId, long timestamp) {
        final UnreadCountEvent unreadCountEvent = new UnreadCountEvent();
        unreadCountEvent.accountId = userInfo.getSignature();
        unreadCountEvent.nickname = userInfo.getName();
        unreadCountEvent.intro = userInfo.getIntro();
        unreadCountEvent.bio = userInfo.getBio();
        // A timestamp of 0 falls back to the user's own timestamp. Either way, the (int) cast
        // keeps only the low 32 bits of the long.
        if (timestamp != 0) {
            unreadCountEvent.extra = (int) timestamp;
        } else {
            unreadCountEvent.extra = (int) userInfo.getTimestamp();
        }
        unreadCountEvent.uuid = uuid;
        // start sets uuid and channelId together, so a non-empty uuid means accountId becomes the
        // channel name. With an empty uuid it stays the user's signature.
        if (!TextUtils.isEmpty(uuid)) {
            unreadCountEvent.accountId = channelId;
        } else {
            unreadCountEvent.accountId = userInfo.getSignature();
        }
        // Any other type value builds the event but launches no activity.
        if (type == TYPE_AUDIO) {
            SocialContactAudioActivity.launch(context, unreadCountEvent);
        } else if (type == TYPE_VIDEO) {
            SocialContactVideoActivity.launch(context, unreadCountEvent);
        }
    }
}
