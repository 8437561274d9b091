/*
 * No-op implementation of RtcEventListener, so subclasses override only the callbacks they need.
 * RtcEventDispatcher extends it and accepts listeners of this type.
 */
package app.rtc;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import io.agora.rtc.IRtcEngineEventHandler;

public class RtcEventAdapter implements RtcEventListener {
    public static final String TAG = "RTCCoreImpl";

    @Override
    public void onChannelJoined(final String uuid) {

    }

    @Override
    public void onError(int err) {

    }

    @Override
    public void onNetworkQuality(int uid, int txQuality) {


    }

    /**
     * Parameter names differ from the interface (channel, uid, elapsed there); arguments bind by
     * position, so info is the interface's String and state its boolean.
     */
    @Override
    public void onJoinResult(int uid, String info, boolean state) {


    }

    @Override
    public void onConnectionLost(int uid) {

    }

    /**
     * 用户离开
     */
    @Override
    public void onUserLeft(String uuid) {

    }

    /**
     * 收到邀请
     */
    @Override
    public void onInvited(InvitedEvent event) {

    }


    /**
     * status receives the value the interface names audioMuted, since Java matches parameters by
     * position.
     */
    @Override
    public void onRemoteStatus(String uuid, int status, int videoMuted) {

    }

    @Override
    public void onRemoteVideoState(int state) {


    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats time) {

    }

    @Override
    public void onCallRejected(String uid) {


    }

    @Override
    public void onCallEnded() {
    }

    @Override
    public void onRemoteVideoMuted(String uuid) {
    }
}
