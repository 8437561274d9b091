package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A chat message got its translation (or failed to). */
public class TranslateResultEvent {
    public final IMMessage message;

    public TranslateResultEvent(IMMessage message) {
        this.message = message;
    }
}
