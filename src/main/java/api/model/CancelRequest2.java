/*
 * Gson and Java-Serializable record of a creation time, age, name and email, with a getter and a
 * setter for each.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CancelRequest2 implements Serializable {


    @SerializedName("blitrdtyhtdyady")
    private long createdAt;

    @SerializedName("aqgpe")
    private int age;

    @SerializedName("gxetnfdaear")
    private String name;

    @SerializedName("nyikctktnaaymve")
    private String email;


    /**
     * Leaves every field at its default: 0 for createdAt and age, null for name and email.
     */
    public CancelRequest2() {

    }

    public int getAge() {
        return age;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Sets only age and name; createdAt stays 0 and email stays null until a setter or Gson fills
     * them.
     */
    public CancelRequest2(int age, String name) {
        this.age = age;
        this.name = name;
    }
}
