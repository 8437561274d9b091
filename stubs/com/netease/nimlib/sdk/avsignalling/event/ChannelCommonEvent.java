// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class ChannelCommonEvent implements java.io.Serializable {
    final ChannelBaseInfo channelBaseInfo;
    final String fromAccountId, customInfo;
    final SignallingEventType eventType;

    public ChannelCommonEvent(ChannelBaseInfo info, String fromAccountId, String customInfo, SignallingEventType eventType) {
        this.channelBaseInfo = info;
        this.fromAccountId = fromAccountId;
        this.customInfo = customInfo;
        this.eventType = eventType;
    }

    public ChannelBaseInfo getChannelBaseInfo() { return channelBaseInfo; }

    public String getFromAccountId() { return fromAccountId; }

    public String getCustomInfo() { return customInfo; }

    public SignallingEventType getEventType() { return eventType; }
}
