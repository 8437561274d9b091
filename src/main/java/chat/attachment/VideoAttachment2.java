/*
 * Video attachment of type 111 that carries a duration, a video URL and a video id, converted to
 * and from the JSON data object.
 */
package chat.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoAttachment2 extends CustomAttachment {

    public static final int TYPE = 111;

    public static final String KEY_DURATION = "duration";
    public static final String KEY_VIDEO_URL = "videoUrl";
    /**
     * The JSON key is videoID with a capital ID, while the field is videoId. Payloads must use the
     * key's spelling.
     */
    public static final String KEY_VIDEO_ID = "videoID";

    public int duration;
    public String videoUrl;
    public String videoId;

    public VideoAttachment2() {
        super(TYPE);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // duration is always written and defaults to 0. A null URL or id drops its key.
            jsonObject.put(KEY_DURATION, duration);
            jsonObject.put(KEY_VIDEO_URL, videoUrl);
            jsonObject.put(KEY_VIDEO_ID, videoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void fromJsonObject(JSONObject jsonObject) {
        try {
            // Reads duration, videoUrl and videoId in that order, and only when present. A
            // non-numeric duration throws and skips both strings.
            if (jsonObject.has(KEY_DURATION)) {
                duration = jsonObject.getInt(KEY_DURATION);
            }
            if (jsonObject.has(KEY_VIDEO_URL)) {
                videoUrl = jsonObject.getString(KEY_VIDEO_URL);
            }
            if (jsonObject.has(KEY_VIDEO_ID)) {
                videoId = jsonObject.getString(KEY_VIDEO_ID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getDuration() {
        return duration;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
