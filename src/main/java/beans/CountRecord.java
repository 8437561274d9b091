/*
 * Gson model holding one integer, level, read and written under a custom JSON key.
 */
package beans;

import com.google.gson.annotations.SerializedName;

public class CountRecord {
    @SerializedName("pdawcsknebttIonktrehriveafl")
    public int level;

    public CountRecord(int level) {
        this.level = level;
    }
}
