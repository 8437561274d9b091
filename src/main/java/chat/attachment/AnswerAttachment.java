/*
 * Attachment of type 101 that carries an answer string and a list of integer ids, converted to and
 * from the JSON data object. The ids list passes through Gson as a JSON array string.
 */
package chat.attachment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerAttachment extends CustomAttachment {

    public static final int TYPE = 101;

    public static final String KEY_ANSWER = "answer";
    public static final String KEY_IDS = "ids";

    public String answer;
    public List<Integer> ids;

    public AnswerAttachment() {
        super(TYPE);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_ANSWER, answer);
            Gson gson = new Gson();
            // When ids is null, Gson yields the text null, which JSONArray rejects. The catch then
            // returns the object with only what was already put.
            String jsonArray = gson.toJson(ids, new TypeToken<List<Integer>>() {
            }.getType());
            jsonObject.putOpt(KEY_IDS, new JSONArray(jsonArray));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void fromJsonObject(JSONObject jsonObject) {
        try {
            // Keys missing from the input keep the field's current value. answer is read first, so
            // a malformed ids entry still leaves it set.
            if (jsonObject.has(KEY_ANSWER)) {
                answer = jsonObject.getString(KEY_ANSWER);
            }
            if (jsonObject.has(KEY_IDS)) {
                JSONArray jsonArray = jsonObject.getJSONArray(KEY_IDS);
                Gson gson = new Gson();
                // For example, data {"ids":[3,7]} yields the list [3, 7].
                ids = gson.fromJson(jsonArray.toString(), new TypeToken<List<Integer>>() {
                }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<Integer> getIds() {
        return ids;
    }

    public String getAnswer() {
        return answer;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
