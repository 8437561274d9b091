/*
 * Wraps one integer code for Gson; the factory methods fix success at 1 and failure at 2.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

public class OrderRequest {

    @SerializedName("groqoldisbTpyvpze")
    public int code;

    public OrderRequest(int code) {
        this.code = code;
    }

    public static OrderRequest success() {
        return new OrderRequest(1);
    }

    public static OrderRequest failure() {
        return new OrderRequest(2);
    }
}
