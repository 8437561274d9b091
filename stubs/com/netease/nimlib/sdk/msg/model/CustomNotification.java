// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class CustomNotification implements java.io.Serializable {
    String sessionId, fromAccount, content;
    SessionTypeEnum sessionType = SessionTypeEnum.P2P;

    public String getSessionId() { return sessionId; }

    public void setSessionId(String sessionId) { this.sessionId = sessionId; }

    public SessionTypeEnum getSessionType() { return sessionType; }

    public void setSessionType(SessionTypeEnum sessionType) { this.sessionType = sessionType; }

    public String getFromAccount() { return fromAccount; }

    public void setFromAccount(String fromAccount) { this.fromAccount = fromAccount; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}
