// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.msg.model;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** A class here (an interface in the SDK): the stand-in keeps one object per stored copy. */
public class IMMessage implements Serializable {
    public String uuid = UUID.randomUUID().toString(), sessionId, fromAccount, fromNick, content, pushContent;
    public SessionTypeEnum sessionType = SessionTypeEnum.P2P;
    public MsgTypeEnum msgType = MsgTypeEnum.text;
    public MsgDirectionEnum direct = MsgDirectionEnum.Out;
    public MsgStatusEnum status = MsgStatusEnum.sending;
    public AttachStatusEnum attachStatus = AttachStatusEnum.def;
    public MsgAttachment attachment;
    public long time = System.currentTimeMillis();
    public Map<String, Object> localExtension, remoteExtension, pushPayload;

    public IMMessage() {
    }

    /** The copy of a message that another account stores. */
    public IMMessage(IMMessage m) {
        // localExtension stays null in the copy and remoteExtension gets a new map, while
        // attachment and pushPayload are shared with the original; NIM's IMMessage is an interface
        // and has no such constructor.
        uuid = m.uuid; sessionId = m.sessionId; fromAccount = m.fromAccount; fromNick = m.fromNick; content = m.content;
        pushContent = m.pushContent; sessionType = m.sessionType; msgType = m.msgType; direct = m.direct; status = m.status;
        attachStatus = m.attachStatus; attachment = m.attachment; time = m.time;
        remoteExtension = m.remoteExtension == null ? null : new HashMap<>(m.remoteExtension);
        pushPayload = m.pushPayload;
    }

    public String getUuid() { return uuid; }

    public String getSessionId() { return sessionId; }

    public SessionTypeEnum getSessionType() { return sessionType; }

    public String getFromAccount() { return fromAccount; }

    public void setFromAccount(String account) { fromAccount = account; }

    public String getFromNick() { return fromNick; }

    public String getContent() { return content; }

    public MsgTypeEnum getMsgType() { return msgType; }

    public MsgDirectionEnum getDirect() { return direct; }

    public MsgStatusEnum getStatus() { return status; }

    public void setStatus(MsgStatusEnum status) { this.status = status; }

    public AttachStatusEnum getAttachStatus() { return attachStatus; }

    public void setAttachStatus(AttachStatusEnum attachStatus) { this.attachStatus = attachStatus; }

    public MsgAttachment getAttachment() { return attachment; }

    public long getTime() { return time; }

    public Map<String, Object> getLocalExtension() { return localExtension; }

    public void setLocalExtension(Map<String, Object> ext) { localExtension = ext; }

    public Map<String, Object> getRemoteExtension() { return remoteExtension; }

    public void setRemoteExtension(Map<String, Object> ext) { remoteExtension = ext; }

    public String getPushContent() { return pushContent; }

    public Map<String, Object> getPushPayload() { return pushPayload; }

    public boolean isTheSame(IMMessage other) {
        return other != null && TextUtils.equals(uuid, other.uuid);
    }
}
