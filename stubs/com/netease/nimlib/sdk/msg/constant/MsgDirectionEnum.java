// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out(0), In(1);
    final int value;

    MsgDirectionEnum(int value) { this.value = value; }

    public int getValue() { return value; }
}
