/*
 * Holds a password and an optional referrer that Gson serializes under the keys given in the
 * annotations.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

public class AccountRequest {
    @SerializedName("pqw")
    public String password;
    @SerializedName("nxexwtPdw")
    public String referrer;

    /**
     * Leaves referrer null, which Gson leaves out of the JSON by default.
     */
    public AccountRequest(String password) {
        this.password = password;
    }

    public AccountRequest(String password, String referrer) {
        this.password = password;
        this.referrer = referrer;
    }
}
