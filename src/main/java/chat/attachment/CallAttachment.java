/*
 * Call record attachment of type 103 that holds two durations, a call type and optional audio and
 * video URLs, converted field by field to and from the JSON data object.
 */
package chat.attachment;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CallAttachment extends CustomAttachment {

    public static final int TYPE = 103;

    /**
     * These are the values expected in callType. Nothing here checks that a parsed callType is one
     * of them.
     */
    public static final int CALL_TYPE_AUDIO = 1;
    public static final int CALL_TYPE_VIDEO = 2;

    public static final String KEY_DURATION = "duration";
    public static final String KEY_CALL_TYPE = "callType";
    public static final String KEY_AUDIO_URL = "audioUrl";
    public static final String KEY_VIDEO_URL = "videoUrl";
    public static final String KEY_CONTENT_DURATION = "contentDuration";

    public int duration;
    public int contentDuration;
    public int callType;
    public String audioUrl;
    public String videoUrl;

    public CallAttachment() {
        super(TYPE);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The numbers are always written. A null URL is left out of the object, because put
            // with a null value removes the key.
            jsonObject.put(KEY_DURATION, duration);
            jsonObject.put(KEY_CALL_TYPE, callType);
            jsonObject.put(KEY_AUDIO_URL, audioUrl);
            jsonObject.put(KEY_VIDEO_URL, videoUrl);
            jsonObject.put(KEY_CONTENT_DURATION, contentDuration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void fromJsonObject(JSONObject jsonObject) {
        try {
            // Each key is read only if present, so absent keys keep their current values. A key of
            // the wrong type throws and stops the reads after it; for example, a non-numeric
            // callType leaves both URLs and contentDuration unread.
            if (jsonObject.has(KEY_DURATION)) {
                duration = jsonObject.getInt(KEY_DURATION);
            }
            if (jsonObject.has(KEY_CALL_TYPE)) {
                callType = jsonObject.getInt(KEY_CALL_TYPE);
            }
            if (jsonObject.has(KEY_AUDIO_URL)) {
                audioUrl = jsonObject.getString(KEY_AUDIO_URL);
            }
            if (jsonObject.has(KEY_VIDEO_URL)) {
                videoUrl = jsonObject.getString(KEY_VIDEO_URL);
            }
            if (jsonObject.has(KEY_CONTENT_DURATION)) {
                contentDuration = jsonObject.getInt(KEY_CONTENT_DURATION);
            }
        } catch (JSONException e) {
            // The exception is printed, and the fields set so far are kept.
            e.printStackTrace();
        }
    }

    public int getDuration() {
        return duration;
    }

    public int getContentDuration() {
        return contentDuration;
    }

    public int getCallType() {
        return callType;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * False for both null and an empty string.
     */
    public boolean hasVideoUrl() {
        return !TextUtils.isEmpty(videoUrl);
    }

}
