// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser extends java.io.Serializable {
    MsgAttachment parse(String attach);
}
