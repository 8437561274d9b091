// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.avsignalling.constant;

public enum ChannelType {
    AUDIO(1), VIDEO(2), CUSTOM(3);
    final int value;

    ChannelType(int value) { this.value = value; }

    public int getValue() { return value; }
}
