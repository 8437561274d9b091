/*
 * Attachment of type 112 that carries an event name, a property map and four flags named branch,
 * firebase, paySuccess and afInApp, converted to and from the JSON data object. Writing turns the
 * map into a nested JSON object through MapUtils.toJsonMap. Reading rebuilds the map key by key.
 */
package chat.attachment;

import util.MapUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingAttachment extends CustomAttachment {

    public static final int TYPE = 112;

    public static final String KEY_NAME = "name";
    public static final String KEY_BRANCH = "branch";
    public static final String KEY_FIREBASE = "firebase";
    public static final String KEY_PAY_SUCCESS = "paySuccess";
    public static final String KEY_PROPERTY = "property";
    public static final String KEY_AF_IN_APP = "afInApp";

    public String name;
    /**
     * After reading, the values are whatever JSONObject.get returns, such as String, Integer,
     * Boolean, a nested JSONObject or JSONArray, or JSONObject.NULL.
     */
    public HashMap<String, Object> property;
    public boolean paySuccess;
    public boolean branch;
    public boolean firebase;
    public boolean afInApp;

    public TrackingAttachment() {
        super(TYPE);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null name drops its key.
            jsonObject.put(KEY_NAME, name);
            jsonObject.put(KEY_BRANCH, branch);
            jsonObject.put(KEY_FIREBASE, firebase);
            jsonObject.put(KEY_PAY_SUCCESS, paySuccess);
            // The nested object is built from the result of MapUtils.toJsonMap(property), not from
            // property directly.
            jsonObject.put(KEY_PROPERTY, new JSONObject(MapUtils.toJsonMap(property)));
            jsonObject.put(KEY_AF_IN_APP, afInApp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void fromJsonObject(JSONObject jsonObject) {
        try {
            // The scalar keys are read before property, so a bad flag value throws and leaves
            // property unread. Absent keys keep their current values.
            if (jsonObject.has(KEY_NAME)) {
                name = jsonObject.getString(KEY_NAME);
            }
            if (jsonObject.has(KEY_BRANCH)) {
                branch = jsonObject.getBoolean(KEY_BRANCH);
            }
            if (jsonObject.has(KEY_FIREBASE)) {
                firebase = jsonObject.getBoolean(KEY_FIREBASE);
            }
            if (jsonObject.has(KEY_PAY_SUCCESS)) {
                paySuccess = jsonObject.getBoolean(KEY_PAY_SUCCESS);
            }
            if (jsonObject.has(KEY_AF_IN_APP)) {
                afInApp = jsonObject.getBoolean(KEY_AF_IN_APP);
            }
            if (jsonObject.has(KEY_PROPERTY)) {
                // A fresh map replaces any earlier one, so keys not in the payload are dropped.
                // For example, {"property":{"amount":9,"ok":true}} yields amount mapped to Integer
                // 9 and ok mapped to Boolean true.
                property = new HashMap<>();
                JSONObject propertyObject = jsonObject.getJSONObject(KEY_PROPERTY);
                Iterator<String> iterator = propertyObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = propertyObject.get(key);
                    property.put(key, value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the map itself, so changes by callers alter what toJsonObject writes.
     */
    public HashMap<String, Object> getProperty() {
        return property;
    }

    public boolean isAfInApp() {
        return afInApp;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public boolean isBranch() {
        return branch;
    }

    public boolean isFirebase() {
        return firebase;
    }

    public String getName() {
        return name;
    }

    public void setAfInApp(boolean afInApp) {
        this.afInApp = afInApp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    /**
     * Stores the given map without copying it.
     */
    public void setProperty(HashMap<String, Object> property) {
        this.property = property;
    }

    public void setBranch(boolean branch) {
        this.branch = branch;
    }

    public void setFirebase(boolean firebase) {
        this.firebase = firebase;
    }
}
