/*
 * Holds four public string fields and has no constructor of its own, so callers assign the fields;
 * any left null are omitted under Gson's default settings.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

public class PaymentRequest {
    @SerializedName("pfucrdcthuausielTdohkkeen")
    public String purchaseToken;
    @SerializedName("onrwdlebrcIhd")
    public String accountId;
    @SerializedName("ghoiogdashIqd")
    public String productId;
    @SerializedName("auaoIid")
    public String appInfo;
}
