// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

public interface SignallingService {
    AbortableFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String ext);

    AbortableFuture<ChannelFullInfo> join(String channelId, long uid, String customInfo, boolean offlineEnabled);

    AbortableFuture<Void> leave(String channelId, boolean offlineEnabled, String customInfo);

    AbortableFuture<Void> close(String channelId, boolean offlineEnabled, String customInfo);

    AbortableFuture<Void> invite(InviteParamBuilder param);

    AbortableFuture<Void> cancelInvite(InviteParamBuilder param);

    AbortableFuture<Void> rejectInvite(InviteParamBuilder param);

    AbortableFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder param, long uid);
}
