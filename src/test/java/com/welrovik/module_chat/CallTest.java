package com.welrovik.module_chat;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.settle;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.tap;
import static com.welrovik.module_base.AppTestSupport.startedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.welrovik.module_chat.activity.FakeVideoCoverPlayActivity;
import com.welrovik.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.welrovik.module_chat.rtc_features.ui.SocialContactVideoActivity;
import com.welrovik.module_common.route.service.interfaces.msg.ChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.RunnableScheduledFuture;

import app.media.DownloadManager;
import app.model.UserInfo;
import chat.attachment.VideoAttachment2;
import app.rtc.CallLauncher;
import backend.BackendServer;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import json.JsonUtils;
import signal.InviteCustomInfo;

/** J65–J68: calls between the signed-in account and another one, played by the test through the stand-ins; G9 the call check. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    static final String PEER = "im_u1001";
    final List<ChannelCommonEvent> peerEvents = new ArrayList<>();

    static UserInfo peer() {
        UserInfo u = new UserInfo();
        u.setSignature(PEER);
        u.setName("Ava");
        return u;
    }

    static void call(Activity from, int type) {
        ((ChatService) ARouter.getInstance().build("/chat/service").navigation()).observeMessages((androidx.lifecycle.LifecycleOwner) from, from, peer(), type);
    }

    static void grantCallPermissions() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.CAMERA);
    }

    @Test
    public void callRefusedByTheBackendsCheckOpensTheVipPage() {
        Activity main = signIn("call1@example.com", "secret1", false, 500);
        call(main, CallLauncher.TYPE_AUDIO);
        assertEquals("com.welrovik.module_user.activity.VipActivity", startedScreen());
    }

    @Test
    public void callRefusedForTooFewDiamondsOfAVipOpensTheDiamondPage() {
        Activity main = signIn("call8@example.com", "secret8", true, 0);
        call(main, CallLauncher.TYPE_AUDIO);
        assertEquals("com.welrovik.module_user.activity.DiamondActivity", startedScreen());
    }

    @Test
    public void outgoingVoiceCallAcceptedByThePeerIsChargedEveryMinuteAndEndsWhenTheChargeFails() {
        Activity main = signIn("call2@example.com", "secret2", true, 50);
        grantCallPermissions();
        NIMClient.Client other = NIMClient.as(PEER);
        other.observeOnlineNotification(event -> {
            peerEvents.add(event);
            if (event instanceof InvitedEvent) {
                InvitedEvent invite = (InvitedEvent) event;
                InviteParamBuilder accept = new InviteParamBuilder(invite.getChannelBaseInfo().getChannelId(), invite.getFromAccountId(), invite.getRequestId());
                other.acceptInviteAndJoin(accept.customInfo(JsonUtils.toJson(new InviteCustomInfo(PEER))), 0);
                InviteCustomInfo info = JsonUtils.fromJson(invite.getCustomInfo(), InviteCustomInfo.class);
                RtcEngine.createPeer(new IRtcEngineEventHandler() { }).joinChannel("t", info.rtcChannelName, null, 7);
            }
        }, true);

        call(main, CallLauncher.TYPE_AUDIO);
        SocialContactAudioActivity screen = next();
        settle();
        assertTrue(peerEvents.get(0) instanceof InvitedEvent);
        assertEquals(ChannelType.AUDIO, peerEvents.get(0).getChannelBaseInfo().getType());
        assertEquals(View.VISIBLE, screen.binding.llHangupNertc.getVisibility());
        assertEquals(30, BackendServer.diamonds("call2@example.com"));   // the first minute as the peer joins

        nextMinute(screen);
        assertEquals(10, BackendServer.diamonds("call2@example.com"));
        nextMinute(screen);                                               // 10 < 20: code 9
        assertEquals(10, BackendServer.diamonds("call2@example.com"));
        assertEquals(screen.getString(com.welrovik.module_base.R.string.diamonds_not_enough), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertTrue(peerEvents.get(peerEvents.size() - 1) instanceof ChannelCloseEvent);   // hung up for the peer too
    }

    /** The per-minute charge runs on the screen's scheduler: run its next period now instead of waiting a minute. */
    static void nextMinute(SocialContactAudioActivity screen) {
        settle();
        RunnableScheduledFuture<?> minute = (RunnableScheduledFuture<?>) screen.costExecutor.getQueue().peek();
        assertNotNull(minute);
        minute.run();
        settle();
    }

    /** The peer creates a signalling channel of this type and invites the signed-in account, as CallManager.startCall does. */
    NIMClient.Client invitedBy(String peer, ChannelType type) {
        NIMClient.Client other = NIMClient.as(peer);
        other.observeOnlineNotification(peerEvents::add, true);
        ChannelBaseInfo[] channel = {null};
        other.create(type, null, null).setCallback(new RequestCallbackWrapper<ChannelBaseInfo>() {
            @Override
            public void onResult(int code, ChannelBaseInfo info, Throwable e) {
                channel[0] = info;
            }
        });
        settle();
        other.join(channel[0].getChannelId(), 0, null, false);
        InviteParamBuilder invite = new InviteParamBuilder(channel[0].getChannelId(), NIMClient.currentAccount(), "req1");
        other.invite(invite.customInfo(JsonUtils.toJson(new InviteCustomInfo(0, 7, 0, "rtc-ch-1", peer))));
        return other;
    }

    @Test
    public void incomingVideoCallOpensTheCallScreenAndRejectingItTellsTheCaller() {
        signIn("call3@example.com", "secret3", true, 500);
        grantCallPermissions();
        invitedBy(PEER, ChannelType.VIDEO);
        SocialContactVideoActivity screen = next();
        assertEquals(PEER, screen.fromAccountId);
        assertEquals(View.VISIBLE, screen.binding.acceptRejectContainer.getVisibility());
        tap(screen.binding.rejectIcon);
        settle();
        InviteAckEvent ack = (InviteAckEvent) peerEvents.get(peerEvents.size() - 1);
        assertEquals(InviteAckStatus.REJECT, ack.getAckStatus());
    }

    @Test
    public void answeringAnIncomingVoiceCallIsCheckedByTheBackendThenJoinsAndBills() {
        signIn("call5@example.com", "secret5", true, 100);
        grantCallPermissions();
        invitedBy(PEER, ChannelType.AUDIO);
        RtcEngine.createPeer(new IRtcEngineEventHandler() { }).joinChannel("t", "rtc-ch-1", null, 7);
        SocialContactAudioActivity screen = next();
        tap(screen.binding.ivAccept);
        settle();
        assertEquals(InviteAckStatus.ACCEPT, ((InviteAckEvent) peerEvents.get(peerEvents.size() - 1)).getAckStatus());
        assertEquals(80, BackendServer.diamonds("call5@example.com"));
    }

    @Test
    public void outgoingVideoCallRejectedByThePeerEndsWithTheRejectToast() {
        Activity main = signIn("call6@example.com", "secret6", true, 500);
        grantCallPermissions();
        NIMClient.Client other = NIMClient.as(PEER);
        other.observeOnlineNotification(event -> {
            InvitedEvent invite = (InvitedEvent) event;
            InviteParamBuilder reject = new InviteParamBuilder(invite.getChannelBaseInfo().getChannelId(), invite.getFromAccountId(), invite.getRequestId());
            other.rejectInvite(reject.customInfo(JsonUtils.toJson(new InviteCustomInfo(PEER))));
        }, true);
        call(main, CallLauncher.TYPE_VIDEO);
        SocialContactVideoActivity screen = next();
        assertEquals(screen.getString(com.welrovik.module_base.R.string.call_bill_reject), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unansweredVoiceCallTimesOutAfterThirtySeconds() {
        Activity main = signIn("call7@example.com", "secret7", true, 500);
        grantCallPermissions();
        NIMClient.as(PEER);
        call(main, CallLauncher.TYPE_AUDIO);
        SocialContactAudioActivity screen = next();
        assertFalse(screen.isFinishing());
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        settle();
        assertEquals(screen.getString(com.welrovik.module_base.R.string.call_timeout), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoInvitationMessageOpensTheInvitationScreenAsAnIncomingCall() throws Exception {
        signIn("call4@example.com", "secret4", true, 500);
        VideoAttachment2 video = new VideoAttachment2();
        video.videoId = "v1";
        video.videoUrl = "http://127.0.0.1:1/v1.mp4";
        video.duration = 5;
        File file = new File(DownloadManager.getInstance().getVideoPath(), "v1");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[16]);
        NIMClient.as(PEER).sendMessage(MessageBuilder.createCustomMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, video), false);

        FakeVideoCoverPlayActivity screen = next();
        assertEquals(PEER, screen.getIntent().getStringExtra("invent_fromAccountId"));
        assertTrue(screen.getIntent().getStringExtra("invent_requestId").endsWith("custom_call"));
        assertEquals(file.getAbsolutePath(), screen.getIntent().getStringExtra(FakeVideoCoverPlayActivity.VIDEO_PATH_KEY));
    }
}
