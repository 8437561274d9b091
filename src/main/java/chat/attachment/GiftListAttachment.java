/*
 * Attachment of type 107 that carries a list of MessageEvent items under giftList. The list is
 * converted with Gson, so MessageEvent's field names decide the JSON keys.
 */
package chat.attachment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.MessageEvent;

public class GiftListAttachment extends CustomAttachment {

    public static final int TYPE = 107;

    public static final String KEY_GIFT_LIST = "giftList";

    public ArrayList<MessageEvent> gifts;

    public GiftListAttachment() {
        super(TYPE);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            Gson gson = new Gson();
            // A null gifts list makes Gson produce null, which JSONArray rejects, so the result is
            // then an empty object.
            String jsonArray = gson.toJson(gifts, new TypeToken<ArrayList<MessageEvent>>() {
            }.getType());
            jsonObject.putOpt(KEY_GIFT_LIST, new JSONArray(jsonArray));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void fromJsonObject(JSONObject jsonObject) {
        try {
            if (jsonObject.has(KEY_GIFT_LIST)) {
                JSONArray jsonArray = jsonObject.getJSONArray(KEY_GIFT_LIST);
                Gson gson = new Gson();
                // Replaces gifts with a new ArrayList built from the array. Without the giftList
                // key, the current list is kept.
                gifts = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<MessageEvent>>() {
                }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored list itself, so changes made by callers show up in the attachment.
     */
    public List<MessageEvent> getGifts() {
        return gifts;
    }
}
