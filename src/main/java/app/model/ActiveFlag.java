/*
 * Gson wrapper for one boolean, which stays false when its key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ActiveFlag {
  @SerializedName("pprgobmdpbt")
  public boolean active;
}
