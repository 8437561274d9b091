/*
 * Serializable request body carrying a single token string, exposed through a getter and setter
 * and written by Gson under a custom JSON key.
 */
package beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SayHiRequest implements Serializable {
    @SerializedName("uusxemrvSptmrgitnxghIud")
    private String token;

    public SayHiRequest() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public SayHiRequest(String token) {
        this.token = token;
    }
}
