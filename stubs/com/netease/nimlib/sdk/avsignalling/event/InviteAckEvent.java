// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class InviteAckEvent extends ChannelCommonEvent {
    final InviteAckStatus ackStatus;

    public InviteAckEvent(ChannelBaseInfo info, String fromAccountId, String customInfo, InviteAckStatus ackStatus) {
        super(info, fromAccountId, customInfo, ackStatus == InviteAckStatus.ACCEPT ? SignallingEventType.ACCEPT : SignallingEventType.REJECT);
        this.ackStatus = ackStatus;
    }

    public InviteAckStatus getAckStatus() { return ackStatus; }
}
