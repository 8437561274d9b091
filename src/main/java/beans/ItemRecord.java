/*
 * Gson model holding a label and an integer count under custom JSON keys.
 */
package beans;

import com.google.gson.annotations.SerializedName;

public class ItemRecord {
    @SerializedName("ldadnxgzuaaqgae")
    public String label;
    @SerializedName("tvyqpwe")
    public int count;
}
