// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.msg.attachment;

import java.util.List;

public class NetCallAttachment implements MsgAttachment {
    int type, status;
    List<Duration> durations;

    public int getType() { return type; }

    public int getStatus() { return status; }

    public List<Duration> getDurations() { return durations; }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":" + type + ",\"status\":" + status + "}";
    }

    public static class Duration implements java.io.Serializable {
        String accid;
        int duration;

        public String getAccid() { return accid; }

        public int getDuration() { return duration; }
    }

    public static class NetCallAttachmentBuilder {
        final NetCallAttachment a = new NetCallAttachment();

        public NetCallAttachmentBuilder withType(int type) { a.type = type; return this; }

        public NetCallAttachmentBuilder withStatus(int status) { a.status = status; return this; }

        public NetCallAttachment build() { return a; }
    }
}
