/*
 * Plays both sides of one-to-one voice and video calls. The signed-in account drives the real call
 * screens. The other side is a second IM client from NIMClient.as, plus a peer RTC engine, and the
 * signalling events it receives are recorded in peerEvents. The tests cover backend refusals
 * routing to the VIP or diamond page, accepted calls billed per minute, rejects, a busy second
 * caller, ring timeouts, a dismissed call notification, the float window, in-call messages and
 * video invitation messages. Most tests follow a fixed order: sign in, grant permissions, set up
 * the peer's listener, then start or receive the call, because a listener added after the invite
 * would miss it. settle() drains pending work between steps.
 */
package com.welrovik.module_chat;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.row;
import static com.welrovik.module_base.AppTestSupport.started;
import static com.welrovik.module_base.AppTestSupport.tap;
import static com.welrovik.module_base.AppTestSupport.settle;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.startedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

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
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welrovik.module_chat.activity.FakeVideoCoverPlayActivity;
import com.welrovik.module_chat.databinding.ChatVideoFloatWindowBinding;
import com.welrovik.module_chat.databinding.ChatVideoTextMsgItemBinding;
import com.welrovik.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.welrovik.module_chat.rtc_features.ui.SocialContactVideoActivity;
import com.welrovik.module_common.route.service.interfaces.msg.ChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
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
import floatwindow.ChatKit;
import rtc.CallEngineHelper;
import rtc.CallManager;
import backend.BackendServer;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import json.JsonUtils;
import signal.InviteCustomInfo;

/** Calls between the signed-in account and another one, played by the test through the stand-ins; the call check. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    /**
     * The other side's IM account. Its RTC uid PEER_UID is sent in invites and expected in the
     * backend's charge records.
     */
    static final String PEER = "im_u1001";
    static final int PEER_UID = 2001;   // Ava's user number: her RTC uid
    /**
     * Every signalling event the peer receives, in arrival order, so the last element is its
     * latest reply. JUnit makes a new instance per test, so the list starts empty each time.
     */
    final List<ChannelCommonEvent> peerEvents = new ArrayList<>();
    /**
     * The uids the peer's RTC engine saw join the channel after it.
     */
    final List<Integer> peerSawJoin = new ArrayList<>();

    /** The peer joins the RTC channel under its uid; it records the uids that join after it. */
    void peerJoins(String channel) {
        // The peer's own engine joins the named channel under PEER_UID. Its onUserJoined records
        // the signed-in side's uid once that side joins the same channel name.
        RtcEngine.createPeer(new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                peerSawJoin.add(uid);
            }
        }).joinChannel("t", channel, null, PEER_UID);
    }

    /** The signed-in account's numeric user id, as the backend holds it. */
    static int uidOf(String login) {
        // The backend profile is serialised and parsed into UserInfo, and getTimestamp() is
        // narrowed to int. Tests compare this value with the uid the peer saw join.
        return (int) UserInfo.parse(BackendServer.profileOf(login).toString()).getTimestamp();
    }

    /**
     * Only the IM account and the display name are set. The name is what the in-call message row
     * shows before its colon.
     */
    static UserInfo peer() {
        UserInfo u = new UserInfo();
        u.setSignature(PEER);
        u.setName("Ava");
        return u;
    }

    /**
     * Resolves ChatService through the /chat/service route and starts a call from the given
     * screen. from must be a LifecycleOwner, or the cast throws ClassCastException.
     */
    static void call(Activity from, int type) {
        ((ChatService) ARouter.getInstance().build("/chat/service").navigation()).observeMessages((androidx.lifecycle.LifecycleOwner) from, from, peer(), type);
    }

    static void grantCallPermissions() {
        // Grants the microphone, camera and media read permissions at application level, so the
        // call screens find them already held.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.CAMERA);
    }

    @Test
    public void callRefusedByTheBackendsCheckOpensTheVipPage() {
        // A non-VIP account with 500 diamonds: the backend's check refuses the call, and the VIP
        // page opens instead of a call screen.
        Activity main = signIn("call1@example.com", "secret1", false, 500);
        call(main, CallLauncher.TYPE_AUDIO);
        assertEquals("com.welrovik.module_user.activity.VipActivity", startedScreen());
    }

    @Test
    public void callRefusedForTooFewDiamondsOfAVipOpensTheDiamondPage() {
        // A VIP with 0 diamonds is refused as well, but is sent to the diamond page.
        Activity main = signIn("call8@example.com", "secret8", true, 0);
        call(main, CallLauncher.TYPE_AUDIO);
        assertEquals("com.welrovik.module_user.activity.DiamondActivity", startedScreen());
    }

    /** The peer accepts the signed-in account's call invites and joins their RTC channel as uid 7. */
    NIMClient.Client acceptingPeer() {
        NIMClient.Client other = NIMClient.as(PEER);
        // The observer records every event and answers only invites.
        other.observeOnlineNotification(event -> {
            peerEvents.add(event);
            if (event instanceof InvitedEvent) {
                InvitedEvent invite = (InvitedEvent) event;
                // The accept must echo the invite's channel id, caller and request id to match the
                // pending invite.
                InviteParamBuilder accept = new InviteParamBuilder(invite.getChannelBaseInfo().getChannelId(), invite.getFromAccountId(), invite.getRequestId());
                other.acceptInviteAndJoin(accept.customInfo(JsonUtils.toJson(new InviteCustomInfo(PEER))), 0);
                // The channel name comes from the caller's custom info, so the peer joins the same
                // RTC channel the caller uses.
                InviteCustomInfo info = JsonUtils.fromJson(invite.getCustomInfo(), InviteCustomInfo.class);
                peerJoins(info.rtcChannelName);
            }
        }, true);
        return other;
    }

    @Test
    public void outgoingVoiceCallAcceptedByThePeerIsChargedEveryMinuteAndEndsWhenTheChargeFails() {
        // Worked numbers: the account starts with 50 diamonds. Billing on join leaves 30, so a
        // minute costs 20. The second minute takes 30 to 10. The third needs 20 with only 10 left,
        // so the backend refuses and the screen ends the call.
        Activity main = signIn("call2@example.com", "secret2", true, 50);
        grantCallPermissions();
        acceptingPeer();

        call(main, CallLauncher.TYPE_AUDIO);
        SocialContactAudioActivity screen = next();
        settle();
        // The first event the peer got is the invite, and its channel type is AUDIO for
        // TYPE_AUDIO.
        assertTrue(peerEvents.get(0) instanceof InvitedEvent);
        assertEquals(ChannelType.AUDIO, peerEvents.get(0).getChannelBaseInfo().getType());
        assertEquals(View.VISIBLE, screen.binding.llHangupNertc.getVisibility());
        assertEquals(30, BackendServer.diamonds("call2@example.com"));   // the first minute as the peer joins
        // Exactly one join, by the caller's uid: the caller entered the RTC channel once.
        assertEquals(List.of(uidOf("call2@example.com")), peerSawJoin);

        nextMinute(screen);
        assertEquals(10, BackendServer.diamonds("call2@example.com"));
        nextMinute(screen);                                               // 10 < 20: code 9
        assertEquals(10, BackendServer.diamonds("call2@example.com"));
        assertEquals(screen.getString(com.welrovik.module_base.R.string.diamonds_not_enough), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertTrue(peerEvents.get(peerEvents.size() - 1) instanceof ChannelCloseEvent);   // hung up for the peer too
        // One charge record per billed minute, each naming the peer's uid. The refused third
        // minute adds none.
        assertEquals(List.of((long) PEER_UID, (long) PEER_UID), BackendServer.charged("call2@example.com"));
    }

    /** The per-minute charge runs on the screen's scheduler: run its next period now instead of waiting a minute. */
    static void nextMinute(SocialContactAudioActivity screen) {
        settle();
        // peek leaves the scheduled charge in the executor's queue. assertNotNull fails if the
        // screen has not scheduled a charge yet.
        RunnableScheduledFuture<?> minute = (RunnableScheduledFuture<?>) screen.costExecutor.getQueue().peek();
        assertNotNull(minute);
        // run() executes the charge on the test thread instead of the executor's thread.
        minute.run();
        // Lets the backend reply reach the main thread before the balance is asserted.
        settle();
    }

    /**
     * The peer creates a signalling channel of this type and invites the signed-in account, as CallManager.startCall
     * does; told of a reject, it leaves the channel as CallManager does.
     */
    NIMClient.Client invitedBy(String peer, ChannelType type) {
        NIMClient.Client other = NIMClient.as(peer);
        // A one-element array, so the observer lambda and the anonymous callback can both use the
        // channel that create reports.
        ChannelBaseInfo[] channel = {null};
        other.observeOnlineNotification(event -> {
            peerEvents.add(event);
            // A rejecting ack can only follow the invite, so channel[0] has been set by the time
            // the peer leaves.
            if (event instanceof InviteAckEvent && ((InviteAckEvent) event).getAckStatus() == InviteAckStatus.REJECT) {
                other.leave(channel[0].getChannelId(), false, null);
            }
        }, true);
        other.create(type, null, null).setCallback(new RequestCallbackWrapper<ChannelBaseInfo>() {
            @Override
            public void onResult(int code, ChannelBaseInfo info, Throwable e) {
                channel[0] = info;
            }
        });
        // The create callback must have run before join reads channel[0], or channel[0] is still
        // null.
        settle();
        other.join(channel[0].getChannelId(), 0, null, false);
        InviteParamBuilder invite = new InviteParamBuilder(channel[0].getChannelId(), NIMClient.currentAccount(), "req1");
        // The invite uses request id "req1" and custom info with PEER_UID and channel "rtc-ch-1".
        // The accepting test makes the peer join that same channel name.
        other.invite(invite.customInfo(JsonUtils.toJson(new InviteCustomInfo(0, PEER_UID, 0, "rtc-ch-1", peer))));
        return other;
    }

    @Test
    public void rejectingAnIncomingVideoOrVoiceCallTellsTheCallerAndClosesTheScreen() {
        signIn("call3@example.com", "secret3", true, 500);
        grantCallPermissions();
        invitedBy(PEER, ChannelType.VIDEO);
        // A video invite opens the video screen showing the accept and reject row.
        SocialContactVideoActivity screen = next();
        assertEquals(PEER, screen.fromAccountId);
        assertEquals(View.VISIBLE, screen.binding.acceptRejectContainer.getVisibility());
        tap(screen.binding.rejectIcon);
        InviteAckEvent ack = (InviteAckEvent) peerEvents.get(peerEvents.size() - 1);
        assertEquals(InviteAckStatus.REJECT, ack.getAckStatus());
        assertTrue(screen.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);   // as the system does once it finished

        // A second round with the same peer and request id, this time a voice call, checks the
        // voice screen's reject button.
        invitedBy(PEER, ChannelType.AUDIO);
        SocialContactAudioActivity voice = next();
        tap(voice.binding.ivReject);
        assertEquals(InviteAckStatus.REJECT, ((InviteAckEvent) peerEvents.get(peerEvents.size() - 1)).getAckStatus());
        assertTrue(voice.isFinishing());
    }

    @Test
    public void aSecondCallerWhileRingingIsToldBusyAndTheRingTimeoutRejectsTheFirstCaller() {
        signIn("call12@example.com", "secret12", true, 500);
        grantCallPermissions();
        invitedBy(PEER, ChannelType.AUDIO);
        next();
        NIMClient.Client second = NIMClient.as("im_u1002");   // calls too, and keeps its channel open
        List<ChannelCommonEvent> secondEvents = new ArrayList<>();
        // The observer is added before this caller invites, so the busy reply is caught.
        second.observeOnlineNotification(secondEvents::add, true);
        ChannelBaseInfo[] channel = {null};
        second.create(ChannelType.AUDIO, null, null).setCallback(new RequestCallbackWrapper<ChannelBaseInfo>() {
            @Override
            public void onResult(int code, ChannelBaseInfo info, Throwable e) {
                channel[0] = info;
            }
        });
        settle();
        // The second caller uses its own request id, uid 2002 and channel "rtc-ch-2".
        second.invite(new InviteParamBuilder(channel[0].getChannelId(), NIMClient.currentAccount(), "req2")
                .customInfo(JsonUtils.toJson(new InviteCustomInfo(0, 2002, 0, "rtc-ch-2", "im_u1002"))));
        settle();
        assertEquals(InviteAckStatus.REJECT, ((InviteAckEvent) secondEvents.get(0)).getAckStatus());   // busy

        // Advances the main looper's clock one second past the ring timeout, so the timeout task
        // is sure to run.
        ShadowLooper.idleMainLooper(CallManager.DEFAULT_TIMEOUT_MS + 1000, TimeUnit.MILLISECONDS);
        // The second caller gets nothing more: the timeout rejects only the invite that was
        // ringing.
        assertEquals(1, secondEvents.size());
        assertEquals(InviteAckStatus.REJECT, ((InviteAckEvent) peerEvents.get(peerEvents.size() - 1)).getAckStatus());
    }

    @Test
    public void dismissingTheCallNotificationShowsTheIncomingCallAgainWithoutRejecting() throws Exception {
        List<Activity> shown = new ArrayList<>();
        ((Application) ApplicationProvider.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityStarts(shown));
        signIn("call9@example.com", "secret9", true, 500);
        grantCallPermissions();
        // Iterates over a copy, because callActivityOnStop fires onActivityStopped, which removes
        // the activity from shown while the loop runs.
        for (Activity a : new ArrayList<>(shown)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(a);   // the app goes to the background
        }
        invitedBy(PEER, ChannelType.AUDIO);
        // With every screen stopped, the incoming call still starts the voice screen and posts a
        // notification under CALL_NOTIFICATION_ID.
        assertEquals(SocialContactAudioActivity.class.getName(), startedScreen());
        NotificationManager notifications = (NotificationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(CallEngineHelper.CALL_NOTIFICATION_ID);

        // send() fires the notification's delete PendingIntent, as a user's swipe does. It throws
        // CanceledException if the intent was cancelled, hence throws Exception.
        notification.deleteIntent.send();   // swiped away
        // started() takes the next started intent. It names the voice screen again and carries the
        // original request id.
        Intent again = started();
        assertEquals(SocialContactAudioActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("req1", again.getStringExtra("invent_requestId"));
        assertNotNull(shadowOf(notifications).getNotification(CallEngineHelper.CALL_NOTIFICATION_ID));
        // No ack of any kind reached the caller: dismissing the notification is neither an accept
        // nor a reject.
        for (ChannelCommonEvent event : peerEvents) {
            assertFalse(event instanceof InviteAckEvent);
        }
    }

    /** Keeps the activities started and not stopped. */
    static class ActivityStarts implements Application.ActivityLifecycleCallbacks {
        /**
         * A list owned by the test; the callbacks change it on the main thread.
         */
        final List<Activity> started;

        ActivityStarts(List<Activity> started) {
            this.started = started;
        }

        @Override public void onActivityStarted(Activity a) { started.add(a); }
        /**
         * remove(Object) drops one occurrence, so the list holds each activity that is started and
         * not yet stopped.
         */
        @Override public void onActivityStopped(Activity a) { started.remove(a); }
        @Override public void onActivityCreated(Activity a, android.os.Bundle b) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }

    @Test
    public void videoCallMinimisesToItsFloatWindowAndComesBack() {
        Activity main = signIn("call10@example.com", "secret10", true, 500);
        grantCallPermissions();
        // Overlay drawing is allowed, so the float window can be shown.
        ShadowSettings.setCanDrawOverlays(true);
        acceptingPeer();
        call(main, CallLauncher.TYPE_VIDEO);
        SocialContactVideoActivity screen = next();
        // One child, the peer's remote video, present once the peer has joined.
        assertEquals(1, screen.binding.remoteVideoContainer.getChildCount());

        tap(screen.binding.screenSmallerIcon);
        // ChatKit.shown maps the key "videoFloat" to the window being shown; its view is bound to
        // read its containers.
        ChatVideoFloatWindowBinding window = ChatVideoFloatWindowBinding.bind(ChatKit.shown.get("videoFloat").view);
        assertEquals(1, window.floatWindowContainer.getChildCount());   // the peer's video
        // The video view is moved, not copied: the full-screen container is left empty.
        assertEquals(0, screen.binding.remoteVideoContainer.getChildCount());

        tap(window.rootLayout);
        // Tapping the float window removes it from ChatKit.shown and puts the video back on the
        // full screen.
        assertNull(ChatKit.shown.get("videoFloat"));
        assertEquals(1, screen.binding.remoteVideoContainer.getChildCount());
        assertEquals(SocialContactVideoActivity.class.getName(), startedScreen());
    }

    @Test
    public void inCallMessageShowsThePeersNameAndItsTranslation() {
        Activity main = signIn("call11@example.com", "secret11", true, 500);
        grantCallPermissions();
        // The translation is registered before the message arrives, so the backend can return it
        // when the row is shown.
        BackendServer.addTranslation("Where are you calling from?", "Desde donde llamas?");
        acceptingPeer();
        call(main, CallLauncher.TYPE_VIDEO);
        SocialContactVideoActivity screen = next();
        // The peer sends a P2P text to the signed-in account during the call.
        NIMClient.as(PEER).sendMessage(MessageBuilder.createTextMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, "Where are you calling from?"), false);
        settle();

        ChatVideoTextMsgItemBinding row = ChatVideoTextMsgItemBinding.bind(row(screen.binding.chatMsgList, 0));
        assertEquals("Where are you calling from?", row.contentText.getText().toString());
        assertEquals("Desde donde llamas?", row.translateText.getText().toString());
        assertTrue(row.translateText.isShown());
        // The nickname is the name set in peer() followed by a colon.
        assertEquals("Ava:", row.nicknameText.getText().toString());
    }

    @Test
    public void answeringAnIncomingVoiceCallIsCheckedByTheBackendThenJoinsAndBills() {
        // 100 diamonds: accepting bills the first minute of 20, which leaves 80.
        signIn("call5@example.com", "secret5", true, 100);
        grantCallPermissions();
        invitedBy(PEER, ChannelType.AUDIO);
        // The peer joins "rtc-ch-1" before the accept, so it sees the callee's uid join
        // afterwards.
        peerJoins("rtc-ch-1");
        SocialContactAudioActivity screen = next();
        tap(screen.binding.ivAccept);
        settle();
        assertEquals(InviteAckStatus.ACCEPT, ((InviteAckEvent) peerEvents.get(peerEvents.size() - 1)).getAckStatus());
        assertEquals(80, BackendServer.diamonds("call5@example.com"));
        assertEquals(List.of(uidOf("call5@example.com")), peerSawJoin);
        assertEquals(List.of((long) PEER_UID), BackendServer.charged("call5@example.com"));
    }

    @Test
    public void outgoingVideoCallRejectedByThePeerEndsWithTheRejectToast() {
        Activity main = signIn("call6@example.com", "secret6", true, 500);
        grantCallPermissions();
        NIMClient.Client other = NIMClient.as(PEER);
        // This peer rejects every invite and ignores all other events.
        other.observeOnlineNotification(event -> {
            if (!(event instanceof InvitedEvent)) {
                return;
            }
            InvitedEvent invite = (InvitedEvent) event;
            InviteParamBuilder reject = new InviteParamBuilder(invite.getChannelBaseInfo().getChannelId(), invite.getFromAccountId(), invite.getRequestId());
            other.rejectInvite(reject.customInfo(JsonUtils.toJson(new InviteCustomInfo(PEER))));
        }, true);
        call(main, CallLauncher.TYPE_VIDEO);
        SocialContactVideoActivity screen = next();
        // The caller's screen shows the call_bill_reject toast and finishes.
        assertEquals(screen.getString(com.welrovik.module_base.R.string.call_bill_reject), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** A user's swipe from the left edge across the screen, as swipe-back takes it. */
    static void swipeFromEdge(Activity screen) {
        // The events go to the decor view, so the window's swipe-back handling sees them first.
        View decor = screen.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Each step is an action and an x: down 2 px from the left edge, move to 60, move to 10 px
        // short of the right edge, then up there. y is the vertical middle.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 2}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, decor.getWidth() - 10}, {MotionEvent.ACTION_UP, decor.getWidth() - 10}};
        for (int[] step : steps) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], step[1], decor.getHeight() / 2f, 0);
            decor.dispatchTouchEvent(e);
            // recycle returns the event to the pool; it must not be used afterwards.
            e.recycle();
        }
        settle();
    }

    @Test
    public void unansweredVoiceCallStaysThroughAnEdgeSwipeAndTimesOutAfterThirtySeconds() {
        Activity main = signIn("call7@example.com", "secret7", true, 500);
        grantCallPermissions();
        // The peer's account exists but has no observer, so the invite is never answered.
        NIMClient.as(PEER);
        call(main, CallLauncher.TYPE_AUDIO);
        SocialContactAudioActivity screen = next();
        swipeFromEdge(screen);                                            // the call screen turns swipe-back off
        assertFalse(screen.isFinishing());
        // Advances the main looper's clock 31 seconds, one past thirty, so the ring timeout fires.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        settle();
        assertEquals(screen.getString(com.welrovik.module_base.R.string.call_timeout), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** A video invitation message from the peer, as a video's "call" arrives. */
    static IMMessage invitation(String videoId, String url) {
        // A custom message carrying the video id, its link and a duration of 5, addressed to the
        // signed-in account.
        VideoAttachment2 video = new VideoAttachment2();
        video.videoId = videoId;
        video.videoUrl = url;
        video.duration = 5;
        return MessageBuilder.createCustomMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, video);
    }

    @Test
    public void videoInvitationMessageOpensTheInvitationScreenAsAnIncomingCall() throws Exception {
        signIn("call4@example.com", "secret4", true, 500);
        // The file under the video path is named by the video id. The screen's path extra must
        // equal this file, which already exists before the message arrives.
        File file = new File(DownloadManager.getInstance().getVideoPath(), "v1");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[16]);
        NIMClient.as(PEER).sendMessage(invitation("v1", "http://127.0.0.1:1/v1.mp4"), false);

        FakeVideoCoverPlayActivity screen = next();
        assertEquals(PEER, screen.getIntent().getStringExtra("invent_fromAccountId"));
        // The request id ends with "custom_call", which marks an invitation that came from a
        // message and not from signalling.
        assertTrue(screen.getIntent().getStringExtra("invent_requestId").endsWith("custom_call"));
        assertEquals(file.getAbsolutePath(), screen.getIntent().getStringExtra(FakeVideoCoverPlayActivity.VIDEO_PATH_KEY));
    }

    @Test
    public void aSecondInvitationOfAVideoStillDownloadingOpensOnceTheDownloadEnds() throws Exception {
        signIn("call9@example.com", "secret9", true, 500);
        NIMClient.Client peer = NIMClient.as(PEER);
        File file = new File(DownloadManager.getInstance().getVideoPath(), "v2");
        IMMessage second = invitation("v2", "http://127.0.0.1:1/v2.mp4");   // the same video by a link it never needs to fetch
        synchronized (BackendServer.class) {                                 // the backend holds the first invitation's download
            peer.sendMessage(invitation("v2", "http://127.0.0.1:" + BackendServer.port() + "/files/u1001-avatar"), false);
            peer.sendMessage(second, false);
            ShadowLooper.idleMainLooper();
            // The file is still absent while the lock is held, so both invitations arrived before
            // any download finished.
            assertFalse(file.exists());
        }
        // Waits up to 500 × 10 ms, five seconds, for the first download to write the file after
        // the lock is released.
        for (int i = 0; i < 500 && !file.exists(); i++) {
            Thread.sleep(10);
        }
        FakeVideoCoverPlayActivity screen = next();
        // The screen that opens belongs to the second message, whose uuid is its channel id extra.
        assertEquals(second.getUuid(), screen.getIntent().getStringExtra("invent_channelId"));
        assertEquals(file.getAbsolutePath(), screen.getIntent().getStringExtra(FakeVideoCoverPlayActivity.VIDEO_PATH_KEY));
    }
}
