/*
 * Wraps one token for Gson, under the same JSON key that AddressRequest and ListRequest's label
 * use; the class is also Java-Serializable.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventRequest implements Serializable {

    @SerializedName("uusxemrvSptmrgitnxghIud")
    private String token;

    public EventRequest() {

    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public EventRequest(String token) {
        this.token = token;
    }
}
