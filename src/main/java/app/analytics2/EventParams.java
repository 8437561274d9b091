/*
 * Holds one event record for the server report, mapped by Gson so that each field's
 * @SerializedName key, not its one-letter Java name, becomes the JSON property. The long fields k
 * and l stay 0 when EventTracker gets a zero id, and Gson still writes them, because primitives
 * are never null.
 */
package app.analytics2;

import com.google.gson.annotations.SerializedName;

public class EventParams {
    //时间戳ms
    @SerializedName("teikmleasjthavmtp")
    public long a;
    //持续id
    @SerializedName("ucsuejrq_timd")
    public int b;
    //应用名
    @SerializedName("aupap")
    public String c;
    //版本号
    @SerializedName("vnemrjshigojn")
    public String d;
    //设备唯一标识
    @SerializedName("aoadizd")
    public String e;
    //设备型号
    @SerializedName("pehtowniei_lmvoadhefl")
    public String f;
    //语言
    @SerializedName("ldadnxgzuaaqgae")
    public String g;
    //事件名称
    @SerializedName("nyafmke")
    public String h;
    //买会员来源
    @SerializedName("sdoouwrhcsei1")
    public String i;
    //买钻来源
    @SerializedName("sooeucrgcpes2")
    public String j;
    //策略id
    @SerializedName("sgtorhaetievgmyo_bimd")
    public long k;
    //骚扰用户id
    @SerializedName("acnzcghboury_xihd")
    public long l;

}
