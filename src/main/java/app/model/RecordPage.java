/*
 * Gson model of a page of DetailedRecord, with a string cursor and a total count read as given
 * rather than counted from the list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecordPage {
  @SerializedName("guouoodjsjDoeitpagiplbLwimsft")
  public List<DetailedRecord> records;
  @SerializedName("gpokoydjsgSftmomryeiUfrfl")
  public String cursor;
  @SerializedName("ohpuetnfWxibtih")
  public int totalCount;
}
