/*
 * Gson model of a record: a long id, a title, a url and an int status.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class SimpleRecord {
  @SerializedName("iid")
  public long id;
  @SerializedName("tvyqpwe")
  public String title;
  /**
   * LabelValue maps this same key to label.
   */
  @SerializedName("ilcgotn")
  public String url;
  @SerializedName("ohpuetnfWxibtih")
  public int status;
}
