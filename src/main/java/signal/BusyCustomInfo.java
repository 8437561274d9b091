/*
 * JSON-bound custom info for a busy reply. The fixed callRtcType tags it as a call event.
 */
package signal;

/**
 * The custom info of a busy reply: the busy marker and the reason carried over from the invite.
 */
public class BusyCustomInfo {
    /**
     * Same tag as InviteCustomInfo, so both sides can tell call signalling from other events.
     */
    public String callRtcType = "p2p";
    public String busy;
    public String reason;

    public BusyCustomInfo(String busy, String reason) {
        this.busy = busy;
        this.reason = reason;
    }
}
