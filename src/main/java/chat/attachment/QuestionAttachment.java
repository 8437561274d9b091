/*
 * Attachment of type 100 that carries a question string and a list of AnswerItem options,
 * converted to and from the JSON data object. The list travels through Gson as a JSON array.
 */
package chat.attachment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import entity.AnswerItem;

public class QuestionAttachment extends CustomAttachment {

    public static final int TYPE = 100;

    public static final String KEY_QUESTION = "question";
    public static final String KEY_ANSWERS = "answers";

    public String question;
    public List<AnswerItem> answers;

    public QuestionAttachment() {
        super(TYPE);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null question drops its key. A null answers list makes Gson produce null, which
            // JSONArray rejects, so the answers key is then missing.
            jsonObject.put(KEY_QUESTION, question);
            Gson gson = new Gson();
            String jsonArray = gson.toJson(answers, new TypeToken<List<AnswerItem>>() {
            }.getType());
            jsonObject.putOpt(KEY_ANSWERS, new JSONArray(jsonArray));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void fromJsonObject(JSONObject jsonObject) {
        try {
            // The question is read before the answers, so a malformed answers entry leaves
            // question set and answers unchanged.
            if (jsonObject.has(KEY_QUESTION)) {
                question = jsonObject.getString(KEY_QUESTION);
            }
            // Without an answers key, the current list is kept.
            if (jsonObject.has(KEY_ANSWERS)) {
                JSONArray jsonArray = jsonObject.getJSONArray(KEY_ANSWERS);
                Gson gson = new Gson();
                // Options are rebuilt through Gson, so AnswerItem field names must match the
                // JSON keys.
                answers = gson.fromJson(jsonArray.toString(), new TypeToken<List<AnswerItem>>() {
                }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<AnswerItem> getAnswers() {
        return answers;
    }

    public String getQuestion() {
        return question;
    }
}
