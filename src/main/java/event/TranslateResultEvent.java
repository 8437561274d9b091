/*
 * Reuses the message constructor of MessageFailedEvent, so message must not be null, uuid comes
 * from it and hint stays null.
 */
package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A chat message got its translation (or failed to): as a MessageFailedEvent, the chat replaces its row. */
public class TranslateResultEvent extends MessageFailedEvent {
    public TranslateResultEvent(IMMessage message) {
        super(message);
    }
}
