/*
 * Immutable wrapper around one IM message, posted as an event so that subscribers receive the
 * message itself.
 */
package chatevent;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A received message that is only announced on the bus, not shown as a notification. */
public class IncomingMessageEvent {
    public final IMMessage message;

    public IncomingMessageEvent(IMMessage message) {
        this.message = message;
    }
}
