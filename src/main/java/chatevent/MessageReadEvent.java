/*
 * Mutable event holder; message stays null until the poster sets it.
 */
package chatevent;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A chat message was read. */
public class MessageReadEvent {
    public IMMessage message;
}
