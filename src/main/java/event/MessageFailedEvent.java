/*
 * Built either from a full message, whose uuid is copied, or from a bare uuid with a hint; uuid is
 * the one field that both constructors set.
 */
package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A sent message failed or was flagged by the server; message is null when only its uuid is known. */
public class MessageFailedEvent {
    public IMMessage message;
    public String uuid;
    public String hint;

    public MessageFailedEvent(IMMessage message) {
        this.message = message;
        // The uuid is read from the message, so message must not be null here, and hint stays
        // null.
        this.uuid = message.getUuid();
    }

    public MessageFailedEvent(String uuid, String hint) {
        this.uuid = uuid;
        this.hint = hint;
    }
}
