// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class ChannelCloseEvent extends ChannelCommonEvent {
    public ChannelCloseEvent(ChannelBaseInfo info, String fromAccountId, String customInfo) {
        super(info, fromAccountId, customInfo, SignallingEventType.CLOSE);
    }
}
