/*
 * Implements the chat service registered with ARouter at "/chat/service" by passing each call on
 * to chat, call and push helpers or to the NIM SDK. refresh and disconnect mirror each other:
 * refresh turns on the in-call callback, video cache, message observer and call activity tracker,
 * and disconnect turns the same four off. disconnect then also resets call state, posts a
 * ChatResetEvent, dismisses the "videoFloat" window and clears the activity tracker. release runs
 * disconnect and then logs out. Several methods hand an IMMessage to "/main/activity" under the
 * extra key that getChatId returns, and restoreState reads that key back.
 */
package com.welrovik.module_chat.route.service.impl;

import support.ContextHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import app.callback.RequestCallback2;

import app.chat.CallActivityTracker;
import app.chat.ChatMessageSender;
import app.chat.AuthHelper;
import app.chat.MessageNotifier2;
import app.chat.VideoCacheManager;

import app.model.UserInfo;

import app.rtc.ActivityTracker;
import app.rtc.CallLauncher;

import chat.attachment.GiftAttachment;

import bus.EventBusHelper;

import event.ChatResetEvent;

import gift.GiftInfo;

import floatwindow.ChatKit;

import router.RouterHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrovik.module_chat.activity.SocialContactActivity;
import com.welrovik.module_common.route.service.interfaces.msg.ChatService;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

import rtc.CallEngineHelper;
import rtc.CallManager;

@Route(name = "Chat Service", path = "/chat/service")
public class ChatServiceImpl implements ChatService {
    /**
     * Does nothing here; the call engine is set up in init2.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void init2(Context context) {
        // The context goes through ContextHelper.wrap before the call engine sees it.
        CallEngineHelper.getInstance().init(ContextHelper.wrap(context));
    }

    @Override
    public void openChat(Context context, String farSideId, String selfId, String userSig, String nickName) {
        ChatMessageSender.getInstance().openChat(context, farSideId, selfId, userSig, nickName);
    }

    /**
     * Sends no message: it logs in with the user id and signature through AuthHelper.login2 and
     * reports the outcome to the callback.
     */
    @Override
    public void sendMessage(String selfId, String userSig, RequestCallback2 callback) {
        AuthHelper.login2(selfId, userSig, callback);
    }

    /**
     * Undoes refresh step for step, then resets call state and clears the UI left by a call: the
     * reset event, the floating video window and the tracked activities.
     */
    @Override
    public void disconnect() {
        CallManager.getInstance().setInCallCallback(null);
        VideoCacheManager.getInstance().setEnabled(false);
        MessageNotifier2.getInstance().unregisterMessageObserver();
        CallActivityTracker.getInstance().stop();
        CallManager.getInstance().resetCallState();

        EventBusHelper.getDefault().post(new ChatResetEvent());
        ChatKit.dismiss("videoFloat");
        ActivityTracker.getInstance().clear();
    }

    @Override
    public void handleIntent(Intent intent, Context context) {
        // The cast is unchecked, and the value is null when the intent has no such extra.
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // Only a single message is forwarded. Null, an empty list or several messages (for example
        // a grouped notification of three) open the main activity with no payload.
        if (messages == null || messages.size() == 0 || messages.size() > 1) {
            RouterHelper.getInstance().build("/main/activity").navigation(context);
        } else {
            RouterHelper.getInstance().build("/main/activity").withSerializable("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages.get(0)).navigation(context);
        }
    }


    @Override
    public int getUnreadCount() {
        // Total unread count over all sessions, as reported by MsgService.
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    @Override
    public void observeMessages(LifecycleOwner owner, Context context, UserInfo userInfo, int uid) {
        // Registers nothing itself; everything is left to CallLauncher.start.
        CallLauncher.start(owner, context, userInfo, uid);
    }

    @Override
    public String getChatId() {
        // Returns the extra key used for notification payloads, not a chat id.
        return "com.netease.nim.EXTRA.NOTIFY_CONTENT";
    }

    @Override
    public String resolveTitle(GiftInfo gift, String nft_name, Context context) {
        // Copies every field of the gift into a custom attachment. A null gift throws here.
        GiftAttachment gift1 = new GiftAttachment(gift.giftId, gift.giftName, gift.iconUrl, gift.price, gift.description, gift.count, gift.effectUrl, gift.type, gift.title);
        IMMessage message = MessageBuilder.createCustomMessage(nft_name, SessionTypeEnum.P2P, gift1);
        // Sends the gift as a P2P custom message to the account nft_name, with false as the third
        // flag, and returns the gift's title.
        ChatMessageSender.getInstance().sendMessage(message, nft_name, false, context);
        return gift.title;
    }

    @Override
    public boolean isChatIntent(Intent intent) {
        // True only when MixPushService recognises the intent as an FCM push.
        return NIMClient.getService(MixPushService.class).isFCMIntent(intent);
    }

    @Override
    public void markRead(String account, Context context) {
        // Builds an empty P2P message with time 0, only to carry the session id. It opens the main
        // activity the same way handleIntent does for a single message. No read receipt is sent
        // here.
        IMMessage message = MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, 0);
        RouterHelper.getInstance().build("/main/activity").withSerializable("com.netease.nim.EXTRA.NOTIFY_CONTENT", message).navigation(context);
    }


    @Override
    public void refresh() {
        CallManager.getInstance().resetInCallCallback();
        VideoCacheManager.getInstance().setEnabled(true);
        MessageNotifier2.getInstance().registerMessageObserver();
        CallActivityTracker.getInstance().start();
    }

    @Override
    public String parseChatId(Intent passthroughIntent) {
        // Extracts the payload string of an FCM passthrough intent through MixPushService.
        return NIMClient.getService(MixPushService.class).parseFCMPayload(passthroughIntent);
    }

    @Override
    public void restoreState(Bundle savedInstanceState, Context context) {
        // Precondition: the bundle must hold the message under this key, because its session id is
        // read without a check.
        IMMessage message = (IMMessage) savedInstanceState.getSerializable("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // Removing the key means a later restore from the same bundle does not open the contact
        // screen again.
        savedInstanceState.remove("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        SocialContactActivity.startWithUserId(context, message.getSessionId());
    }

    @Override
    public void release() {
        // Local teardown runs before logging out.
        disconnect();
        AuthHelper.logout2();
    }
}
