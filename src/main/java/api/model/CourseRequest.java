/*
 * Sends a user id, a key and this device's id, which is read from the startup task when the object
 * is constructed.
 */
package api.model;

import startup.AppStartupTask;

import com.google.gson.annotations.SerializedName;

public class CourseRequest {

    @SerializedName("ghoiogdashIqd")
    public String userId;
    @SerializedName("pyavyuTnybpje")
    public String sessionKey;
    @SerializedName("aoadizd")
    public String deviceId;

    public CourseRequest(String id, String key) {
        this.userId = id;
        this.sessionKey = key;
        deviceId = AppStartupTask.getDeviceId();
    }
}
