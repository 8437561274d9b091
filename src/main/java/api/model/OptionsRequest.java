/*
 * Sends a user id, a long timestamp and the device id, which is read from the startup task at
 * construction.
 */
package api.model;

import startup.AppStartupTask;

import com.google.gson.annotations.SerializedName;

public class OptionsRequest {
    @SerializedName("ghoiogdashIqd")
    public String userId;
    @SerializedName("pyavyuTnybpje")
    public long timestamp;
    @SerializedName("auaoIid")
    public String deviceId;

    public OptionsRequest(String id, long timestamp) {
        this.userId = id;
        this.timestamp = timestamp;
        deviceId = AppStartupTask.getDeviceId();
    }
}
