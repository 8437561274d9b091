/*
 * Photo attachment of type 104 that carries an image string, a photoId and an isPrivate flag,
 * converted to and from the JSON data object.
 */
package chat.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivatePhotoAttachment extends CustomAttachment {

    public static final String KEY_PRIVATE_PHOTO_URL = "privatePhotoUrl";
    public static final String KEY_BUY_DIAMONDS = "buydiamonds";
    public static final String KEY_PHOTO_ID = "photoId";
    public static final String KEY_IS_PRIVATE = "isPrivate";//是否是私人相册
    public static final String KEY_IMAGE = "image";

    public static final int TYPE = 104;

    public static int lastIndex = -1;

    public String photoId;
    public String image;
    public boolean isPrivate;

    public PrivatePhotoAttachment() {
        super(TYPE);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only image, photoId and isPrivate are written. A null image or photoId drops its
            // key.
            jsonObject.put(KEY_IMAGE, image);
            jsonObject.put(KEY_PHOTO_ID, photoId);
            jsonObject.put(KEY_IS_PRIVATE, isPrivate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void fromJsonObject(JSONObject jsonObject) {
        try {
            // Keys are read in the order image, photoId, isPrivate, and only when present. An
            // isPrivate value that cannot be read as a boolean throws after the two strings are
            // already set.
            if (jsonObject.has(KEY_IMAGE)) {
                image = jsonObject.getString(KEY_IMAGE);
            }
            if (jsonObject.has(KEY_PHOTO_ID)) {
                photoId = jsonObject.getString(KEY_PHOTO_ID);
            }
            if (jsonObject.has(KEY_IS_PRIVATE)) {
                isPrivate = jsonObject.getBoolean(KEY_IS_PRIVATE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns false until a payload with isPrivate true has been read.
     */
    public boolean isPrivate() {
        return isPrivate;
    }
}
