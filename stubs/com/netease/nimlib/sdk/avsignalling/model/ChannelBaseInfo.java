// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.avsignalling.model;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

import java.util.UUID;

public class ChannelBaseInfo implements java.io.Serializable {
    public final String channelId;
    public final ChannelType type;
    public ChannelStatus channelStatus = ChannelStatus.NORMAL;

    public ChannelBaseInfo(ChannelType type) {
        this(UUID.randomUUID().toString().replace("-", ""), type);
    }

    /** An open channel of this id: how an event names its channel as it was when the event happened. */
    public ChannelBaseInfo(String channelId, ChannelType type) {
        this.channelId = channelId;
        this.type = type;
    }

    public String getChannelId() { return channelId; }

    public ChannelType getType() { return type; }

    public ChannelStatus getChannelStatus() { return channelStatus; }
}
