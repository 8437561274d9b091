/*
 * Base for the custom attachments. A subclass supplies its type code and its JSON data conversion,
 * and toJson wraps that data with the type via AttachmentEnvelope.
 */
package chat.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;

public abstract class CustomAttachment implements MsgAttachment {

    public int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    public int getAttachType() {
        return type;
    }

    @Override
    public String toJson(boolean b) {
        return AttachmentEnvelope.encode(type, toJsonObject());
    }

    public abstract JSONObject toJsonObject();

    public abstract void fromJsonObject(JSONObject jsonObject);
}
