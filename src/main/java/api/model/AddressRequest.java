/*
 * Carries one token string that Gson maps to the annotated key; the class is also
 * Java-Serializable.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressRequest implements Serializable {
    @SerializedName("uusxemrvSptmrgitnxghIud")
    private String token;

    /**
     * Leaves token null until setToken or Gson parsing fills it.
     */
    public AddressRequest() {

    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public AddressRequest(String token) {
        this.token = token;
    }
}
