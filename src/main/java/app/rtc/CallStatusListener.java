/*
 * Abstract receiver of four outcomes of a call at the peer. Each outcome carries the channel type,
 * the account, the peer uid and an extra string, and subclasses must implement all four.
 */
package app.rtc;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

/**
 * Told how a call ended on the other side, to write the call record; notifyStatus reports a call
 * this side ended after accepting it.
 */
public abstract class CallStatusListener {

    public abstract void onPeerBusy(ChannelType type, String account, int peerUid, String extra);

    public abstract void onPeerCancelled(ChannelType type, String account, int peerUid, String extra);

    public abstract void onPeerHangup(ChannelType type, String account, int peerUid, String extra);

    public abstract void onPeerRejected(ChannelType type, String account, int peerUid, String extra);

    /**
     * Has no handling of its own and forwards to onPeerHangup, so this call is recorded like a
     * peer hang-up unless a subclass overrides it.
     */
    public void notifyStatus(ChannelType type, String account, int peerUid, String extra) {
        onPeerHangup(type, account, peerUid, extra);
    }
}
