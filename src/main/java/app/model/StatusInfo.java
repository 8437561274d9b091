/*
 * Gson model of status data: four ints (flags, status, level, type) and two strings, detail and
 * message.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class StatusInfo {
  @SerializedName("bjaklratnwcwe")
  public int flags;
  @SerializedName("avmooluknyt")
  public int status;
  @SerializedName("groqoldisbTpyvpze")
  public int level;
  @SerializedName("rjezsuuglxt")
  public int type;
  @SerializedName("guozolgollekGyodopdmsmIjd")
  public String detail;
  /**
   * DetailedRecord maps this same key to color.
   */
  @SerializedName("dooclcliabr")
  public String message;
}
