/*
 * Gson wrapper for a single string, null when its key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class MessageHolder {
  @SerializedName("rzeetiapiunbifnvgmWoovrodys")
  public String message;
}
