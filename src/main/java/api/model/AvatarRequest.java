/*
 * Models a name, email and device id for Gson, with static helpers that turn JSON text into one
 * object or into a list. The two-argument constructor stamps the current device id from the
 * startup task. The no-arg constructor and the parse helpers leave the device id to the setters or
 * to whatever the JSON holds.
 */
package api.model;

import startup.AppStartupTask;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AvatarRequest implements Serializable {

    @SerializedName("avcrcxehswsdToodktetn")
    private String name;

    @SerializedName("fgawcmerbmovookuIyd")
    private String email;

    @SerializedName("aoadizd")
    private String deviceId;

    public AvatarRequest() {

    }

    public static List<AvatarRequest> parseList(String json) {
        // The anonymous TypeToken subclass keeps the ArrayList element type, which erasure would
        // otherwise drop, so Gson builds AvatarRequest items rather than generic maps.
        Type type = new TypeToken<ArrayList<AvatarRequest>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public static AvatarRequest parse(String json) {
        return new Gson().fromJson(json, AvatarRequest.class);
    }

    public AvatarRequest(String name, String email) {
        this.name = name;
        this.email = email;
        deviceId = AppStartupTask.getDeviceId();
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
