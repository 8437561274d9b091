/*
 * Carries an age, a name and this device's id for Gson, using the same name and age keys as
 * CancelRequest2. Its only constructor reads the device id from the startup task, and the setters
 * allow each field to be replaced later.
 */
package api.model;

import startup.AppStartupTask;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemStatusRequest implements Serializable {

    @SerializedName("gxetnfdaear")
    private String name;
    @SerializedName("aqgpe")
    private int age;

    @SerializedName("aoadizd")
    private String deviceId;

    public ItemStatusRequest(int age, String name) {
        this.age = age;
        this.name = name;
        deviceId = AppStartupTask.getDeviceId();
    }

    public int getAge() {
        return age;
    }

    public String getName() {
        return name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
