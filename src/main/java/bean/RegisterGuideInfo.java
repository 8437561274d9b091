/*
 * A read-only model that Gson fills through its private fields. Since it has only getters, parse
 * is the way to build one.
 */
package bean;

import com.google.gson.Gson;

import java.util.List;

import app.model.UserInfo;

public class RegisterGuideInfo {
    private String title;
    private String content;
    private List<UserInfo> users;

    /**
     * Returns null for null or empty input, and throws on malformed JSON.
     */
    public static RegisterGuideInfo parse(String json) {
        return new Gson().fromJson(json, RegisterGuideInfo.class);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<UserInfo> getUsers() {
        return users;
    }
}
