// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    String MSG_CHATTING_ACCOUNT_NONE = null;

    AbortableFuture<Void> sendMessage(IMMessage message, boolean resend);

    AbortableFuture<Void> sendCustomNotification(CustomNotification notification);

    AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb);

    AbortableFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    List<RecentContact> queryRecentContactsBlock();

    void deleteRecentContact(RecentContact contact);

    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    int getTotalUnreadCount();

    void setChattingAccount(String account, SessionTypeEnum sessionType);

    void updateIMMessage(IMMessage message);

    void updateIMMessageStatus(IMMessage message);

    AbortableFuture<Void> insertLocalMessage(IMMessage message, String fromAccount);

    AbortableFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    void registerIMMessageFilter(IMMessageFilter filter);

    interface IMMessageFilter {
        boolean shouldIgnore(IMMessage message);
    }
}
