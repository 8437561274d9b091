/*
 * Placeholder attachment with type -1 that AttachmentParser returns for unknown or unreadable
 * input. It writes an empty data object and reads nothing.
 */
package chat.attachment;

import org.json.JSONObject;

public class EmptyAttachment extends CustomAttachment {

    public static final int TYPE_NONE = -1;

    public EmptyAttachment() {
        super(TYPE_NONE);
    }

    @Override
    public JSONObject toJsonObject() {
        return new JSONObject();
    }

    @Override
    public void fromJsonObject(JSONObject jsonObject) {
    }

}
