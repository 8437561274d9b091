/*
 * Gson wrapper for one option flag, which stays false when its key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class OptionFlag {
  @SerializedName("sfhjoawdUipqlcotaodnAbvqaytcacr")
  public boolean optionEnabled;
}
