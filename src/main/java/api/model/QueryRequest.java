/*
 * Pairs a string value with a boolean for Gson; the factory methods pick the value string and pass
 * the boolean through.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

public class QueryRequest {

    @SerializedName("tvyqpwe")
    public String value;
    @SerializedName("pnrcitmiixtiikvde")
    public boolean enabled;
    public static String ENABLED_VALUE = "2";
    public static String DISABLED_VALUE = "1";

    public QueryRequest(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    /**
     * Example: disabled(true) yields value "1" with enabled true; the argument never changes the
     * value string.
     */
    public static QueryRequest disabled(boolean value) {
        return new QueryRequest(DISABLED_VALUE, value);
    }

    public static QueryRequest enabled(boolean value) {
        return new QueryRequest(ENABLED_VALUE, value);
    }

}
