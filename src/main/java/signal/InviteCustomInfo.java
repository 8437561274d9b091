/*
 * Serialised as the invite's custom info and parsed back in CallEngineHelper. There, reason
 * becomes the caller-account extra and rtcChannelName becomes the channel-name extra. The
 * single-argument constructor leaves all uids at 0 and the channel name null.
 */
package signal;

/**
 * The custom info of a call invite (JSON): the RTC uids and channel, and in reason the account
 * the call is made for. callRtcType marks the signalling events that belong to calls.
 */
public class InviteCustomInfo {
    public String callRtcType = "p2p";
    public int uid;
    public int callerUid;
    public int recipientUid;
    public String rtcChannelName;
    public String reason;

    public InviteCustomInfo(String reason) {
        this.reason = reason;
    }

    /**
     * callerUid and recipientUid identify the two RTC parties; uid is stored separately and all
     * three are kept as given.
     */
    public InviteCustomInfo(int uid, int callerUid, int recipientUid, String rtcChannelName, String reason) {
        this.uid = uid;
        this.callerUid = callerUid;
        this.recipientUid = recipientUid;
        this.rtcChannelName = rtcChannelName;
        this.reason = reason;
    }
}
