/*
 * Pairs a token with this device's id for Gson serialization.
 */
package api.model;

import startup.AppStartupTask;

import com.google.gson.annotations.SerializedName;

public class BindDeviceRequest {

    /**
     * Filled when the object is created, before the constructor body runs.
     */
    @SerializedName("aoadizd")
    public String deviceId = AppStartupTask.getDeviceId();

    @SerializedName("ipdpTgogkuein")
    public String token;

    public BindDeviceRequest(String token) {
        this.token = token;
    }

}
