/*
 * Sends two boolean flags and the device language to Gson.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class DetailRequest {

    /**
     * Read when each object is built, so a later locale change is seen only by new objects; for
     * example, an English default gives "en".
     */
    @SerializedName("lraynqg")
    public String language = Locale.getDefault().getLanguage();
    @SerializedName("aecxqvubiiruifnxghRieacaebinvdemd")
    public boolean notificationsEnabled;
    @SerializedName("axcsqaueidrziinngqSdefnfdtepd")
    public boolean soundEnabled;

    public DetailRequest(boolean n, boolean s) {
        this.notificationsEnabled = n;
        this.soundEnabled = s;
    }
}
