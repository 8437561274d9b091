package com.welrovik.module_chat;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.settle;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.tap;
import static com.welrovik.module_base.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welrovik.module_base.R;
import com.welrovik.module_chat.activity.SocialContactActivity;
import com.welrovik.module_main.activity.MainActivity;
import com.welrovik.module_main.activity.SplashActivity;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.callback.RequestCallback2;
import app.chat.AuthHelper;
import app.chat.MessageNotifier2;
import app.core.SessionManager;
import chat.attachment.TrackingAttachment;
import event.ChatRefreshEvent;
import app.model.UserInfo;
import backend.BackendServer;
import json.JsonUtils;
import profile.UserResponse;

/** The IM service signs in with the backend's token, delivers, filters control messages, notifies. */
@RunWith(RobolectricTestRunner.class)
public class ImServiceTest {
    static final String PEER = "im_u1001";
    final List<IMMessage> received = new ArrayList<>();
    final Observer<List<IMMessage>> observer = received::addAll;
    int refreshEvents;

    @Subscribe
    public void onRefresh(ChatRefreshEvent e) {
        refreshEvents++;
    }

    static void sendFromPeer(IMMessage m) {
        NIMClient.as(PEER).sendMessage(m, false);
        settle();
    }

    @Test
    public void signInUsesTheBackendsImTokenAndAnotherIsRefused() {
        signIn("im1@example.com", "secret1", false, 0);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        String me = NIMClient.currentAccount();
        assertNotNull(me);
        int[] code = {0};
        AuthHelper.login2(me, "not-the-issued-token", new RequestCallback2() {
            public void onSuccess() {
                code[0] = 200;
            }

            public void onFailed(int c) {
                code[0] = c;
            }

            public void onException(Throwable t) {
            }
        });
        settle();
        assertEquals(302, code[0]);
    }

    @Test
    public void incomingMessageShowsABannerWhoseTapOpensThatChat() {
        MainActivity main = signIn("im2@example.com", "secret2", false, 0);
        sendFromPeer(MessageBuilder.createTextMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, "hello there"));
        FrameLayout content = main.findViewById(android.R.id.content);
        for (int i = 0; i < 200 && content.findViewById(R.id.tv_content) == null; i++) settle(); // the avatar loads on Glide's threads
        View banner = (View) content.findViewById(R.id.tv_content).getParent().getParent();
        while (banner.getParent() != content) banner = (View) banner.getParent();
        assertEquals("hello there", ((TextView) banner.findViewById(R.id.tv_content)).getText().toString());
        tap(banner);
        Activity splash = next();
        assertTrue(splash instanceof SplashActivity);
        Activity host = next();
        assertTrue(host instanceof MainActivity);
        Intent chat = started();
        assertEquals(SocialContactActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(PEER, JsonUtils.fromJson(chat.getStringExtra("jump_into_chat_act"), UserResponse.class).getSignature());
    }

    @Test
    public void incomingMessageInTheBackgroundPostsASystemNotificationToTheSplashScreen() {
        MainActivity main = signIn("im4@example.com", "secret4", false, 0);
        MessageNotifier2.getInstance().inBackground = true; // as when the last started screen stops (the sign-in screens stay started here)
        sendFromPeer(MessageBuilder.createTextMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, "are you there?"));
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        for (int i = 0; i < 200 && shadowOf(manager).size() == 0; i++) settle(); // the avatar loads on Glide's threads
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("are you there?", ((List<IMMessage>) tap.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")).get(0).getContent());
    }

    @Test
    public void aPeerWithoutAnAvatarStillRaisesTheBannerAndTheNotification() {
        MainActivity main = signIn("im5@example.com", "secret5", false, 0);
        BackendServer.createAccount("im6@example.com", "secret6", false, 0); // registered, avatar skipped
        UserInfo peer = JsonUtils.fromJson(BackendServer.profileOf("im6@example.com").toString(), UserInfo.class);
        String newUser = peer.getSignature();
        NIMClient.as(newUser).sendMessage(MessageBuilder.createTextMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, "hi from a new user"), false);
        FrameLayout content = main.findViewById(android.R.id.content);
        for (int i = 0; i < 200 && content.findViewById(R.id.tv_content) == null; i++) settle();
        assertEquals("hi from a new user", ((TextView) content.findViewById(R.id.tv_content)).getText().toString());

        MessageNotifier2.getInstance().inBackground = true;
        NIMClient.as(newUser).sendMessage(MessageBuilder.createTextMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, "still there?"), false);
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        for (int i = 0; i < 200 && shadowOf(manager).size() == 0; i++) settle();
        assertEquals(peer.getName(), shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void controlMessageIsFilteredAndPostsItsEventAndSignOutStopsDelivery() {
        MainActivity main = signIn("im3@example.com", "secret3", false, 0);
        String me = NIMClient.currentAccount();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, true);
        EventBus.getDefault().register(this);
        TrackingAttachment tracking = new TrackingAttachment();
        tracking.setName("vip_paid");
        sendFromPeer(MessageBuilder.createCustomMessage(me, SessionTypeEnum.P2P, tracking));
        assertEquals(1, refreshEvents);
        assertTrue(received.isEmpty());
        sendFromPeer(MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "before"));
        assertEquals(1, received.size());

        SessionManager.getInstance().logoutAndNavigate(main);
        settle();
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        sendFromPeer(MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "after"));
        assertEquals(1, received.size());
        EventBus.getDefault().unregister(this);
    }
}
