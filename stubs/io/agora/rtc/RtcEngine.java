// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk), not the real library: only what the app calls.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * No media flows: engines of this process that join the same channel name see each other join and
 * leave. Callbacks are posted to the main thread. Video canvases are the plain views given.
 */
public class RtcEngine {
    static final Map<String, Map<Integer, RtcEngine>> CHANNELS = new HashMap<>();
    static RtcEngine current;
    final IRtcEngineEventHandler handler;
    String channel;
    int uid;

    RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (TextUtils.isEmpty(appId)) throw new IllegalArgumentException("appId");
        return current = new RtcEngine(handler);
    }

    /** Stand-in only: another engine of this process (a test acting as the peer). */
    public static RtcEngine createPeer(IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    public static synchronized void destroy() {
        if (current != null) current.leaveChannel();
        current = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * Token and optionalInfo are ignored, so no token error or renewal callback ever fires, unlike
     * Agora.
     */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (TextUtils.isEmpty(channelName)) return -2;
        if (channel != null) return -17;
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        Map<Integer, RtcEngine> members = CHANNELS.computeIfAbsent(channelName, k -> new HashMap<>());
        // Agora calls handlers on its own thread, not the main one; here they run later on the
        // main looper.
        post(() -> handler.onJoinChannelSuccess(channelName, uid, 0));
        for (RtcEngine other : members.values()) {
            int otherUid = other.uid, me = uid;
            post(() -> other.handler.onUserJoined(me, 0));
            post(() -> handler.onUserJoined(otherUid, 0));
        }
        members.put(uid, this);
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) return 0;
        Map<Integer, RtcEngine> members = CHANNELS.get(channel);
        members.remove(uid);
        int me = uid;
        for (RtcEngine other : members.values()) post(() -> other.handler.onUserOffline(me, Constants.USER_OFFLINE_QUIT));
        if (members.isEmpty()) CHANNELS.remove(channel);
        channel = null;
        post(() -> handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        return 0;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * This and the calls below only return 0; unlike Agora, nothing is captured, sent or rendered.
     */
    public int renewToken(String token) { return 0; }

    public int setChannelProfile(int profile) { return 0; }

    public int setLogFile(String path) { return 0; }

    public int enableAudio() { return 0; }

    public int enableVideo() { return 0; }

    public int disableVideo() { return 0; }

    public int muteLocalAudioStream(boolean muted) { return 0; }

    public int setDefaultAudioRoutetoSpeakerphone(boolean on) { return 0; }

    public int adjustRecordingSignalVolume(int volume) { return 0; }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) { return 0; }

    public int switchCamera() { return 0; }

    public int startPreview() { return 0; }

    public int setupLocalVideo(VideoCanvas canvas) { return 0; }

    public int setupRemoteVideo(VideoCanvas canvas) { return 0; }
}
