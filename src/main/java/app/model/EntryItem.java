/*
 * Gson model of one entry: a long id, a title and a long timestamp. It is the element type of
 * EntryPage.entries.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class EntryItem {
  @SerializedName("iid")
  public long id;
  @SerializedName("cwoynmtheinmt")
  public String title;
  @SerializedName("ckruelavtteaTlilmre")
  public long timestamp;
}
