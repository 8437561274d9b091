/*
 * Immutable bus event that carries only a channel id.
 */
package chat.event;

/** The incoming call on channelId was not answered in time. */
public class CallTimeoutEvent {
    public final String channelId;

    public CallTimeoutEvent(String channelId) {
        this.channelId = channelId;
    }
}
