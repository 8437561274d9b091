/*
 * Gson body of a name and an enabled flag; the flag is false when its key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class NameFlag {
  @SerializedName("nyafmke")
  public String name;
  @SerializedName("boizntd")
  public boolean enabled;
}
