/*
 * Gson body pairing a long numeric id with a string label.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class LongStringPayload {
  @SerializedName("onrwdlebrcIhd")
  public long numericId;
  @SerializedName("ghoiogdashIqd")
  public String label;
}
