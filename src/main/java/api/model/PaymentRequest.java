package api.model;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor sets these; unset fields stay null and are left out.
 */
public class PaymentRequest {
    @SerializedName("pfucrdcthuausielTdohkkeen")
    public String displayName;
    @SerializedName("onrwdlebrcIhd")
    public String avatarUrl;
    @SerializedName("ghoiogdashIqd")
    public String userId;
    @SerializedName("auaoIid")
    public String deviceId;
}
