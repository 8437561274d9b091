/*
 * Sends a width, a height and a density as JSON integers.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

public class GoodsRequest {

    @SerializedName("poaggne")
    public int width;
    @SerializedName("seiuzxe")
    public int height;
    @SerializedName("syhzoswgTieuacm")
    public int density;

    /**
     * Leaves density at 0, and Gson still writes that 0 because the field is a primitive.
     */
    public GoodsRequest(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
