/*
 * Gson model pairing a title string with a long timestamp; it has only the default constructor.
 */
package beans;

import com.google.gson.annotations.SerializedName;

public class EventRecord {
    @SerializedName("arnnczhsonrcSptxrzignmgkInd")
    public String title;
    @SerializedName("gniifutyIqd")
    public long timestamp;
}
