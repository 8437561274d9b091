// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk), not the real library: only what the app calls.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onRequestToken() {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    /**
     * Empty here; Agora's RtcStats carries call statistics.
     */
    public static class RtcStats {
    }
}
