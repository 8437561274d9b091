/*
 * Callback contract for RTC call events: channel join, errors, network quality, connection loss,
 * remote user state, invitations, stats, rejection and end of call. RtcEventAdapter implements it
 * with empty bodies and RtcEventDispatcher forwards it.
 */
package app.rtc;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import io.agora.rtc.IRtcEngineEventHandler;

public interface RtcEventListener {

    /**
     * 加入频道回调
     */
    void onChannelJoined(final String uuid);

    /**
     * 错误回调
     */
    void onError(final int error);


    /**
     * 网络质量回调
     */
    void onNetworkQuality(int uid, int txQuality);

    /**
     * 加入频道结果回调
     */
    void onJoinResult(int channel, String uid, boolean elapsed);

    /**
     * 网络中断回调
     */
    void onConnectionLost(int elapsed);

    /**
     * 用户离开
     */
    void onUserLeft(String uuid);

    /**
     * 收到邀请
     */
    void onInvited(InvitedEvent event);


    /**
     * Both mute values are plain ints passed through unchanged by the dispatcher.
     */
    void onRemoteStatus(String uid, int audioMuted, int videoMuted);

    void onRemoteVideoState(int state);

    /**
     * Receives the Agora engine's RtcStats object even though the parameter is named time.
     */
    void onRtcStats(IRtcEngineEventHandler.RtcStats time);

    void onCallRejected(String uid);


    void onCallEnded();

    /**
     * Identifies the remote user by a String uuid, unlike the int uid used by the network
     * callbacks.
     */
    void onRemoteVideoMuted(String uuid);
}
