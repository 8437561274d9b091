// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.avsignalling.model;

import java.util.Map;

public class SignallingPushConfig implements java.io.Serializable {
    public final boolean needPush;
    public final String pushTitle, pushContent;
    public final Map<String, Object> pushPayload;

    public SignallingPushConfig(boolean needPush, String pushTitle, String pushContent, Map<String, Object> pushPayload) {
        this.needPush = needPush;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
        this.pushPayload = pushPayload;
    }
}
