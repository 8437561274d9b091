/*
 * Public fields with no logic; any field left unset reads false, null or 0.
 */
package bean;

/**
 * The server's answer to a call request: whether the call may start, the VIP and diamond state,
 * and a channel to join when the server already opened one.
 */
public class CallCheckResult {
    public boolean callAllowed;
    public boolean vipActive;
    public boolean diamondPaid;
    public String channelName;
    public long startTime;
}
