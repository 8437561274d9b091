/*
 * Names the hung-up channel; channelId is mutable and starts null until it is set.
 */
package event;

/** The call on the channel channelId was hung up. */
public class ChannelHangUpEvent {
    public String channelId;
}
