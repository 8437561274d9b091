/*
 * Converts a server notice to and from a flat JSON object with the keys type, sessionId and
 * imageUrl, and gives CustomAttachment its code 105.
 */
package chat.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serialized as type 105: a notice pushed by the server. Its type says where a tap leads ("chat"
 * opens the chat with sessionId, "main" the main screen; "2" is shown as a notification only).
 */
public class CustomMsgAttachment extends CustomAttachment {

    public String msgType;
    public String sessionId;
    public String imageUrl;

    public CustomMsgAttachment() {
        super(105);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject o = new JSONObject();
        try {
            // JSONObject.put removes a key whose value is null, so fields that were never set are
            // absent from the JSON.
            o.put("type", msgType).put("sessionId", sessionId).put("imageUrl", imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public void fromJsonObject(JSONObject o) {
        // optString with a null fallback leaves absent keys as null instead of empty strings, so a
        // notice missing a key reads back with that field null.
        msgType = o.optString("type", null);
        sessionId = o.optString("sessionId", null);
        imageUrl = o.optString("imageUrl", null);
    }

    /**
     * Returns the JSON type value, which is kept in msgType.
     */
    public String getType() {
        return msgType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
