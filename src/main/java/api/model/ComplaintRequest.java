/*
 * Sends one provider name through Gson; GOOGLE and FACEBOOK are the values this class defines for
 * it.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

public class ComplaintRequest {

    @SerializedName("nyafmke")
    public String providerName;
    /**
     * Static, so Gson leaves it out of the JSON.
     */
    public static final String GOOGLE = "google";
    public static final String FACEBOOK = "facebook";

    public ComplaintRequest(String providerName) {
        this.providerName = providerName;
    }
}
