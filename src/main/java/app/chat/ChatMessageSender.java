/*
 * Chat sending singleton over the NIM message service: every send variant funnels into
 * sendMessage, which hands the message to the SDK with the resend flag, and openChat builds a
 * peer-to-peer text message first. deleteConversationDelayed schedules removal of a peer
 * conversation on the main thread.
 */
package app.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * Sends chat messages through the IM service; the result reaches the screens through the
 * service's message-status observers.
 */
public class ChatMessageSender {

    public static final ChatMessageSender instance = new ChatMessageSender();

    public static ChatMessageSender getInstance() {
        return instance;
    }

    /** Removes the conversation a message went to, a second after it was sent. */
    public static void deleteConversationDelayed(IMMessage message) {
        // Posted on the main looper so the caller may be on any thread; the session type is fixed
        // to P2P, so team conversations are not removed.
        new Handler(Looper.getMainLooper()).postDelayed(() -> NIMClient.getService(MsgService.class)
                .deleteRecentContact2(message.getSessionId(), SessionTypeEnum.P2P), 1000);
    }

    /** Sends the greeting text userSig to the IM account farSideId. */
    public void openChat(Context context, String farSideId, String selfId, String userSig, String nickName) {
        sendMessage(MessageBuilder.createTextMessage(farSideId, SessionTypeEnum.P2P, userSig), farSideId, false, context);
    }

    public void sendMessage(IMMessage message, String account, boolean resend, Context context) {
        // The resend flag goes to the SDK unchanged, and the message goes out exactly as the
        // caller built it.
        NIMClient.getService(MsgService.class).sendMessage(message, resend);
    }

    public void send(IMMessage message, String account, boolean resend, Context context) {
        sendMessage(message, account, resend, context);
    }

    /**
     * Sends the message as built; the file argument does not alter it.
     */
    public void sendImage(IMMessage message, String account, boolean resend, Context context, File file) {
        sendMessage(message, account, resend, context);
    }

    public void sendAudio(IMMessage message, String account, boolean resend, Context context, File file, long duration) {
        sendMessage(message, account, resend, context);
    }
}
