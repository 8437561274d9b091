/*
 * Gson model of a record: six strings, a long timestamp and an enabled flag.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class RecordPayload {
  @SerializedName("mhiud")
  public String code;
  @SerializedName("pwauyhmjefnutlUvrel")
  public String title;
  @SerializedName("taxsnvTmoskgebn")
  public String subtitle;
  @SerializedName("dqeqeapwLhidnlk")
  public String description;
  @SerializedName("cfaalqlwbeaqcakiuwrjl")
  public String extra;
  @SerializedName("avmooluknyt")
  public String note;
  /**
   * This is the same key that LongStringPayload maps to numericId.
   */
  @SerializedName("onrwdlebrcIhd")
  public long timestamp;
  @SerializedName("jyuomqpkSsDaK")
  public boolean enabled;
}
