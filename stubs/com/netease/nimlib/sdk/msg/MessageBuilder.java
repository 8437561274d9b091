// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MessageBuilder {

    static IMMessage create(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, MsgAttachment attachment) {
        IMMessage m = new IMMessage();
        m.sessionId = sessionId;
        m.sessionType = type;
        m.msgType = msgType;
        m.attachment = attachment;
        m.fromAccount = NIMClient.currentAccount();
        return m;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        IMMessage m = create(sessionId, type, MsgTypeEnum.text, null);
        m.content = text;
        return m;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file) {
        return create(sessionId, type, MsgTypeEnum.image, new ImageAttachment(file.getAbsolutePath()));
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum type, File file, long duration) {
        return create(sessionId, type, MsgTypeEnum.audio, new AudioAttachment(file.getAbsolutePath(), duration));
    }

    /**
     * duration, width, height and displayName are ignored here, whereas the SDK's builder stores
     * them in the VideoAttachment it creates.
     */
    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum type, File file, long duration, int width, int height, String displayName) {
        return create(sessionId, type, MsgTypeEnum.video, new VideoAttachment(file.getAbsolutePath()));
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, MsgAttachment attachment) {
        return create(sessionId, type, MsgTypeEnum.custom, attachment);
    }

    public static IMMessage createNrtcNetcallMessage(String sessionId, SessionTypeEnum type, NetCallAttachment attachment) {
        return create(sessionId, type, MsgTypeEnum.nrtc_netcall, attachment);
    }

    /** A blank message that only anchors a query at its session and time. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        IMMessage m = create(sessionId, type, MsgTypeEnum.undef, null);
        m.time = time;
        return m;
    }

    public static String convertMessageToJson(IMMessage m) {
        try {
            JSONObject o = new JSONObject().put("0", m.uuid).put("1", m.fromAccount).put("2", m.sessionId)
                    .put("3", m.msgType.getValue()).put("4", m.content).put("5", m.time).put("6", m.direct.getValue())
                    .put("7", m.status.getValue()).put("9", m.sessionType.name());
            if (m.attachment != null) o.put("8", m.attachment.toJson(false));
            if (m.remoteExtension != null) o.put("15", new JSONObject(m.remoteExtension).toString());
            if (m.localExtension != null) o.put("16", new JSONObject(m.localExtension).toString());
            return o.toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    public static IMMessage createFromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            IMMessage m = new IMMessage();
            m.uuid = o.optString("0", m.uuid);
            m.fromAccount = o.optString("1", null);
            m.sessionId = o.optString("2", null);
            m.msgType = value(MsgTypeEnum.values(), o.optInt("3", -1));
            m.content = o.optString("4", null);
            m.time = o.optLong("5", m.time);
            m.direct = o.optInt("6") == 1 ? MsgDirectionEnum.In : MsgDirectionEnum.Out;
            for (MsgStatusEnum s : MsgStatusEnum.values()) if (s.getValue() == o.optInt("7", 1)) m.status = s;
            m.sessionType = SessionTypeEnum.valueOf(o.optString("9", "P2P"));
            m.remoteExtension = map(o.optString("15", null));
            m.localExtension = map(o.optString("16", null));
            String attach = o.optString("8", null);
            if (attach != null) {
                JSONObject a = new JSONObject(attach);
                switch (m.msgType) {
                    case custom: m.attachment = NIMClient.parse(attach); break;
                    case image: m.attachment = new ImageAttachment(a.optString("path")); break;
                    case video: m.attachment = new VideoAttachment(a.optString("path")); break;
                    case audio: m.attachment = new AudioAttachment(a.optString("path"), a.optLong("duration")); break;
                    case nrtc_netcall: m.attachment = new NetCallAttachment.NetCallAttachmentBuilder()
                            .withType(a.optInt("type")).withStatus(a.optInt("status")).build(); break;
                    default: break;
                }
            }
            return m;
        } catch (Exception e) {
            return null;
        }
    }

    static MsgTypeEnum value(MsgTypeEnum[] values, int v) {
        for (MsgTypeEnum t : values) if (t.getValue() == v) return t;
        return MsgTypeEnum.undef;
    }

    static Map<String, Object> map(String json) throws Exception {
        if (json == null) return null;
        JSONObject o = new JSONObject(json);
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String k = it.next();
            map.put(k, o.get(k));
        }
        return map;
    }
}
