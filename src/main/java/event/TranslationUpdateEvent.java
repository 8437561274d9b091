/*
 * Holds its message in a final field; it does not extend MessageFailedEvent, so it has no uuid or
 * hint field.
 */
package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** An in-call message got its translation (or failed to). */
public class TranslationUpdateEvent {
    public final IMMessage message;

    public TranslationUpdateEvent(IMMessage message) {
        this.message = message;
    }
}
