// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.avsignalling.builder;

import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;

public class InviteParamBuilder implements java.io.Serializable {
    public final String channelId, account, requestId;
    public String customInfo;
    public boolean offlineEnabled;
    public SignallingPushConfig pushConfig;

    public InviteParamBuilder(String channelId, String account, String requestId) {
        this.channelId = channelId;
        this.account = account;
        this.requestId = requestId;
    }

    public String getChannelId() { return channelId; }

    public String getAccount() { return account; }

    public String getRequestId() { return requestId; }

    public InviteParamBuilder customInfo(String customInfo) { this.customInfo = customInfo; return this; }

    public InviteParamBuilder offlineEnabled(boolean offlineEnabled) { this.offlineEnabled = offlineEnabled; return this; }

    public InviteParamBuilder pushConfig(SignallingPushConfig pushConfig) { this.pushConfig = pushConfig; return this; }
}
