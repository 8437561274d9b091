// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.avsignalling.model;

import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/** A channel with its members (account to uid) and its open invites (invited account to the invite as sent). */
public class ChannelFullInfo implements java.io.Serializable {
    public final ChannelBaseInfo base;
    public final Map<String, Long> members = new LinkedHashMap<>();
    public final Map<String, InviteParamBuilder> invites = new LinkedHashMap<>();

    public ChannelFullInfo(ChannelBaseInfo base) {
        this.base = base;
    }

    public ChannelBaseInfo getChannelBaseInfo() { return base; }

    public String getChannelId() { return base.getChannelId(); }
}
