/*
 * Wraps an attachment's data in the outer JSON shape that AttachmentParser reads back. For
 * example, encode(103, {"duration":5}) gives {"type":103,"data":{"duration":5}}, and a null data
 * leaves the data key out.
 */
package chat.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class AttachmentEnvelope {

    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";

    public static String encode(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_TYPE, type);
            if (data != null) {
                object.put(KEY_DATA, data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

}
