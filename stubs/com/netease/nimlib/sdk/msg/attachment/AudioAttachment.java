// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.msg.attachment;

public class AudioAttachment extends FileAttachment {
    final long duration;

    public AudioAttachment(String path, long duration) {
        super(path);
        this.duration = duration;
    }

    public long getDuration() { return duration; }

    @Override
    public String toJson(boolean send) {
        return "{\"path\":" + org.json.JSONObject.quote(path) + ",\"duration\":" + duration + "}";
    }
}
