/*
 * Gson wrapper for a single count, which parses as 0 when its key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class IntField {
  @SerializedName("sntfotnre")
  public int count;
}
