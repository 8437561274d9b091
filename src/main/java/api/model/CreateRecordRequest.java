/*
 * Pairs a model string with a device id for Gson, and offers static parse helpers for a single
 * object or for a JSON array of them. The one-argument constructor reads the device id from the
 * startup task. The no-arg constructor leaves both fields null for Gson or the setters to fill.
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

public class CreateRecordRequest implements Serializable {

    @SerializedName("aoadizd")
    private String deviceId;

    @SerializedName("ipdpTgogkuein")
    private String model;

    public CreateRecordRequest() {

    }

    public static List<CreateRecordRequest> parseList(String json) {
        // The TypeToken subclass captures ArrayList<CreateRecordRequest> so that Gson creates
        // typed elements.
        Type type = new TypeToken<ArrayList<CreateRecordRequest>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public static CreateRecordRequest parse(String json) {
        return new Gson().fromJson(json, CreateRecordRequest.class);
    }

    public CreateRecordRequest(String model) {
        this.model = model;
        this.deviceId = AppStartupTask.getDeviceId();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getModel() {
        return model;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
