// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** A session of the store: its last message and its unread count. */
public class RecentContact implements java.io.Serializable {
    /**
     * Unlike NIM's RecentContact interface, every getter but getUnreadCount reads this last
     * message.
     */
    final IMMessage last;
    final int unread;

    public RecentContact(IMMessage last, int unread) {
        this.last = last;
        this.unread = unread;
    }

    public String getContactId() { return last.getSessionId(); }

    public SessionTypeEnum getSessionType() { return last.getSessionType(); }

    public String getFromAccount() { return last.getFromAccount(); }

    public MsgTypeEnum getMsgType() { return last.getMsgType(); }

    public MsgAttachment getAttachment() { return last.getAttachment(); }

    public String getContent() { return last.getContent(); }

    public long getTime() { return last.getTime(); }

    public int getUnreadCount() { return unread; }
}
