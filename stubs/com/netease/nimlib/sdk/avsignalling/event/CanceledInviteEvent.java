// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class CanceledInviteEvent extends ChannelCommonEvent {
    final String requestId;

    public CanceledInviteEvent(ChannelBaseInfo info, String fromAccountId, String requestId, String customInfo) {
        super(info, fromAccountId, customInfo, SignallingEventType.CANCEL_INVITE);
        this.requestId = requestId;
    }

    public String getRequestId() { return requestId; }
}
