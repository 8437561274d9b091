/*
 * Bundles a token, a secret and this device's id as a Gson-serialized body.
 */
package api.model;

import startup.AppStartupTask;

import com.google.gson.annotations.SerializedName;

public class CancelRequest {
    @SerializedName("avcrcxehswsdToodktetn")
    public String token;
    @SerializedName("fgawcmerbmovookuIyd")
    public String secret;
    /**
     * Set from the startup task at creation, ahead of the constructor body.
     */
    @SerializedName("aoadizd")
    public String deviceId = AppStartupTask.getDeviceId();

    public CancelRequest(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
