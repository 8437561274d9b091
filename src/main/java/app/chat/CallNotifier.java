/*
 * Turns an incoming call message into a call screen. Both entry paths first check the shared
 * AppConfig.enabled gate. When the gate is closed, they only re-post the message on the event bus
 * after a second. When it is open, they build an intent with the request, channel and caller ids
 * and close the gate. They then start the screen, and also post a call notification when the app
 * is in the background on Android 10+ and no call is active. Most paths re-post the message later
 * and may schedule a CallTimeoutEvent for the channel. Video-backed calls wait until their clip is
 * cached or downloaded before any of this happens.
 */
package app.chat;

import app.core.SessionManager;
import bus.EventBusHelper;
import app.media.AppConfig;
import app.media.DownloadManager;
import chat.attachment.CallAttachment;
import chat.attachment.VideoAttachment2;
import chat.event.CallTimeoutEvent;
import rtc.CallEngineHelper;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.welrovik.module_base.MyApplication;
import com.welrovik.module_chat.activity.FakeVideoActivity;
import com.welrovik.module_chat.activity.FakeVideoCoverPlayActivity;
import com.welrovik.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.welrovik.module_chat.rtc_features.ui.SocialContactVideoActivity;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class CallNotifier {

    // 自定义通话
    public static void notifyCustomCall(final IMMessage message, final String fromAccountId, final String channelId) {
        // Custom calls always open FakeVideoCoverPlayActivity and report the VIDEO channel type,
        // so no call type is taken here.
        startCustomCall(message, fromAccountId, channelId);
    }

    public static void scheduleCallNotify(final IMMessage message, final String fromAccountId, final String callType, final String channelId, final int delay) {
        // The timeout is scheduled whatever showIncomingCall did, even when the gate was closed
        // and no screen opened.
        showIncomingCall(message, fromAccountId, callType, channelId);
        // delay is in seconds and is multiplied as an int, so 30 fires after 30000 ms. Values
        // above 2147483 wrap to a negative delay, which Timer.schedule rejects with
        // IllegalArgumentException.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                EventBusHelper.getInstance().post(new CallTimeoutEvent(channelId));
            }
        }, delay * 1000);
    }

    public static void startCustomCall(final IMMessage message, final String fromAccountId, final String channelId) {
        // Any launch in this class closes the gate, and nothing here reopens it. While it is
        // closed the message only goes back to event-bus subscribers after one second, and no UI
        // is shown.
        if (!AppConfig.enabled) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    EventBusHelper.getInstance().post(message);
                }
            }, 1000);
            return;
        }
        final Intent intent = new Intent();
        // 设置 intent 弹窗来电
        String requestId = System.currentTimeMillis() + new Random().nextInt(1000) + "custom_call";
        intent.putExtra("invent_requestId", requestId);
        intent.putExtra("invent_channelId", channelId);
        intent.putExtra("invent_fromAccountId", fromAccountId);

        intent.putExtra("strategy", true);
        intent.setFlags(805306368);
        // The message must carry a VideoAttachment2, or this cast throws ClassCastException.
        final VideoAttachment2 attachment = (VideoAttachment2) message.getAttachment();
        intent.setClass(MyApplication.getInstance(), FakeVideoCoverPlayActivity.class);
        intent.putExtra("invent_call_received", true);


        // The clip is cached under the video path by its video id. Whether that file exists
        // decides below between opening at once and waiting for a download.
        File file = new File(DownloadManager.getInstance().getVideoPath(), attachment.getVideoId());

        // The account is read now because opening may wait on a download. If the IM account has
        // changed by the time the callback runs, the call is dropped without any UI.
        String currentAccount = SessionManager.getInstance().getImAccount();

        FakeVideoCoverPlayActivity.IntentCallback intentCallback = new FakeVideoCoverPlayActivity.IntentCallback() {
            @Override
            public void onIntentReady(Intent intentValue) {
                if (!TextUtils.equals(currentAccount, SessionManager.getInstance().getImAccount())) {
                    return;
                }
                // The gate is checked again because another call may have closed it while this
                // clip was loading.
                if (!AppConfig.enabled) {
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBusHelper.getInstance().post(message);
                        }
                    }, 1000);
                } else {
                    // Closing the gate before the screen starts sends every later call message,
                    // from either entry point, into the re-post-only path.
                    AppConfig.enabled = false;
                    // Android 10+ can block activity starts while the app is in the background. So
                    // a call notification that opens the same intent is posted too, unless a call
                    // is already active. The direct start is tried in both branches.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppForegroundWatcherCompat.isBackground()) {
                        if (!CallEngineHelper.getInstance().isInCall()) {
                            // 后台 配置来电通知 点击跳入 设置 intent 弹窗来电
                            Notification notification = CallNotificationHelper.buildCallNotification(intent, requestId, fromAccountId,
                                    String.valueOf(ChannelType.VIDEO.getValue()), channelId);
                            if (CallEngineHelper.getInstance().getNotificationManager() != null)
                                CallEngineHelper.getInstance().getNotificationManager().notify(1125, notification); //弹出通知
                        }
                        MyApplication.getInstance().startActivity(intent); // 弹窗
                    } else {
                        MyApplication.getInstance().startActivity(intent);
                    }

                    // The original message reaches event-bus subscribers two seconds after the
                    // screen has been started.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBusHelper.getInstance().post(message);
                        }
                    }, 2000);


                    // The timeout treats the duration as seconds and waits twice as long: a
                    // duration of 15 gives 30000 ms.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBusHelper.getInstance().post(new CallTimeoutEvent(channelId));
                        }
                    }, attachment.getDuration() * 1000 * 2);
                }
            }
        };
        // All three routes end in the same callback: a cached file opens at once, a download
        // already in progress is joined, and otherwise this call starts its own download.
        if (file.exists()) {
            FakeVideoCoverPlayActivity.fetchUserThenOpen(fromAccountId, file.getAbsolutePath(), attachment.getDuration(), intent, intentCallback);
        } else {
            // holder is a new object used only for its identity, so exactly this listener can be
            // removed from the shared download entry whichever way it ends.
            final Object holder = new Object();
            if (VideoCacheManager.getInstance().isDownloading(attachment.getVideoId())) {
                VideoCacheManager.getInstance().addCallback(attachment.getVideoId(), holder, new VideoCacheManager.DownloadCallback() {
                    @Override
                    public void onSuccess() {
                        VideoCacheManager.getInstance().removeCallback(attachment.getVideoId(), holder);
                        FakeVideoCoverPlayActivity.fetchUserThenOpen(fromAccountId, file.getAbsolutePath(), attachment.getDuration(), intent, intentCallback);
                    }

                    @Override
                    public void onFailure() {
                        // If the shared download fails, this call tries again with its own
                        // download from the attachment's URL.
                        VideoCacheManager.getInstance().removeCallback(attachment.getVideoId(), holder);
                        FakeVideoCoverPlayActivity.downloadThenOpen(fromAccountId, attachment.getVideoUrl(), attachment.getVideoId(), attachment.getDuration(), intent, intentCallback);
                    }
                });
            } else {
                FakeVideoCoverPlayActivity.downloadThenOpen(fromAccountId, attachment.getVideoUrl(), attachment.getVideoId(), attachment.getDuration(), intent, intentCallback);
            }
        }
    }

    public static void showIncomingCall(final IMMessage message, final String fromAccountId, final String callType, final String channelId) {
        // Requires a CallAttachment. Any non-empty video URL counts as a fake video, and this is
        // decided before the gate check.
        CallAttachment attachment = (CallAttachment) message.getAttachment();
        boolean hasFakeVideo = !TextUtils.isEmpty(attachment.getVideoUrl()); // 视频不为空
        if (!AppConfig.enabled) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    EventBusHelper.getInstance().post(message);
                }
            }, 1000);
            return;
        }
        final Intent intent = new Intent();
        // 设置 intent 弹窗来电
        String requestId = System.currentTimeMillis() + new Random().nextInt(1000) + "custom_call";
        intent.putExtra("invent_requestId", requestId);
        intent.putExtra("invent_channelId", channelId);
        intent.putExtra("invent_fromAccountId", fromAccountId);
        intent.putExtra("strategy", true);
        intent.setFlags(805306368);
        // Screen choice: a video URL picks FakeVideoActivity. Otherwise a callType equal to the
        // AUDIO value as a string picks the audio screen, and any other value, null included,
        // picks the video screen.
        if (hasFakeVideo) { // 视频不为空的情况
            intent.setClass(MyApplication.getInstance(), FakeVideoActivity.class);
        } else if (TextUtils.equals(String.valueOf(ChannelType.AUDIO.getValue()), callType)) { // 否则语音 和 视频
            intent.setClass(MyApplication.getInstance(), SocialContactAudioActivity.class);
        } else {
            intent.setClass(MyApplication.getInstance(), SocialContactVideoActivity.class);
        }
        intent.putExtra("invent_call_received", true);
        if (hasFakeVideo) {
            // With a video URL but a call type other than VIDEO, nothing is launched, the gate
            // stays open and the message is not re-posted.
            if (TextUtils.equals(String.valueOf(ChannelType.VIDEO.getValue()), callType)) {
                String currentAccount = SessionManager.getInstance().getImAccount();
                // This async callback has the same account check and gate re-check as
                // startCustomCall, but no CallTimeoutEvent is scheduled on this path.
                FakeVideoActivity.launchFakeVideo(fromAccountId, attachment.getVideoUrl(), attachment.getDuration(), intent, intentValue -> { // 启动假视频
                    if (!TextUtils.equals(currentAccount, SessionManager.getInstance().getImAccount())) {
                        return;
                    }
                    if (!AppConfig.enabled) {
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBusHelper.getInstance().post(message);
                            }
                        }, 1000);
                    } else { // 启动 intent
                        AppConfig.enabled = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppForegroundWatcherCompat.isBackground()) {
                            if (!CallEngineHelper.getInstance().isInCall()) {
                                Notification notification = CallNotificationHelper.buildCallNotification(intent, requestId, fromAccountId, callType, channelId);
                                if (CallEngineHelper.getInstance().getNotificationManager() != null)
                                    CallEngineHelper.getInstance().getNotificationManager().notify(1125, notification); //弹出通知
                            }
                            MyApplication.getInstance().startActivity(intent); // 弹窗
                        } else {
                            MyApplication.getInstance().startActivity(intent);
                        }
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBusHelper.getInstance().post(message);
                            }
                        }, 2000);
                    }
                });
            }
        } else {
            // This branch runs synchronously, so there is no account re-check, and unlike the
            // other paths the message is not re-posted on the event bus afterwards.
            AppConfig.enabled = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppForegroundWatcherCompat.isBackground()) {
                if (!CallEngineHelper.getInstance().isInCall()) {
                    Notification notification = CallNotificationHelper.buildCallNotification(intent, requestId, fromAccountId, callType, channelId);
                    if (CallEngineHelper.getInstance().getNotificationManager() != null)
                        CallEngineHelper.getInstance().getNotificationManager().notify(1125, notification);
                }
                MyApplication.getInstance().startActivity(intent);
            } else {
                MyApplication.getInstance().startActivity(intent);
            }
        }
    }
}
