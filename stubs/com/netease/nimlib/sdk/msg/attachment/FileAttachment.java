// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

/** A file stays where it is: its url is the file itself, as every account of the stand-in shares this device. */
public class FileAttachment implements MsgAttachment {
    protected String path;

    public FileAttachment(String path) {
        this.path = path;
    }

    public String getPath() { return path; }

    public String getPathForSave() { return path; }

    public String getThumbPath() { return path; }

    public String getUrl() { return path == null ? null : "file://" + path; }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("path", path).toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
