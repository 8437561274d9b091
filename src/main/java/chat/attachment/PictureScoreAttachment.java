/*
 * Attachment of type 110 that refers to another message by targetMsgId and carries integer
 * pictureScore and pictureDiamonds values, converted to and from the JSON data object.
 */
package chat.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureScoreAttachment extends CustomAttachment {

    public static final int TYPE = 110;

    public static final String KEY_TARGET_MSG_ID = "targetMsgId";
    public static final String KEY_PICTURE_SCORE = "pictureScore";
    public static final String KEY_PICTURE_DIAMONDS = "pictureDiamonds";

    public String targetMsgId;
    public int pictureScore;
    public int pictureDiamonds;

    /**
     * Used by AttachmentParser, which fills the fields afterward through fromJsonObject.
     */
    public PictureScoreAttachment() {
        super(TYPE);
    }

    /**
     * Sets all three fields at once, so toJsonObject can be called right away.
     */
    public PictureScoreAttachment(final String targetMsgId,final int pictureScore,final int pictureDiamonds) {
        super(TYPE);
        this.targetMsgId = targetMsgId;
        this.pictureScore = pictureScore;
        this.pictureDiamonds = pictureDiamonds;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null targetMsgId is omitted. The two ints are always written and default to 0.
            jsonObject.put(KEY_TARGET_MSG_ID, targetMsgId);
            jsonObject.put(KEY_PICTURE_SCORE, pictureScore);
            jsonObject.put(KEY_PICTURE_DIAMONDS, pictureDiamonds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void fromJsonObject(JSONObject jsonObject) {
        try {
            // Absent keys keep their current values. A non-numeric pictureScore throws, so
            // pictureDiamonds is not read, while targetMsgId, which is read first, stays set.
            if (jsonObject.has(KEY_TARGET_MSG_ID)) {
                targetMsgId = jsonObject.getString(KEY_TARGET_MSG_ID);
            }
            if (jsonObject.has(KEY_PICTURE_SCORE)) {
                pictureScore = jsonObject.getInt(KEY_PICTURE_SCORE);
            }
            if (jsonObject.has(KEY_PICTURE_DIAMONDS)) {
                pictureDiamonds = jsonObject.getInt(KEY_PICTURE_DIAMONDS);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getTargetMsgId() {
        return targetMsgId;
    }

    public int getPictureDiamonds() {
        return pictureDiamonds;
    }

    public int getPictureScore() {
        return pictureScore;
    }
}
