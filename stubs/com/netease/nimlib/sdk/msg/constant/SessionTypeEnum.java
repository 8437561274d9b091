// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.msg.constant;

/**
 * NIM also has Team and other session types.
 */
public enum SessionTypeEnum { None, P2P }
