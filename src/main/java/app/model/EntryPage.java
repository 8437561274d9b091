/*
 * Gson model of one page of EntryItem objects, with its page number, page size, version and update
 * time. entries is null when its key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntryPage {
  @SerializedName("ppaqgceqs")
  public int version;
  @SerializedName("pqamgdeyNauum")
  public int pageNumber;
  @SerializedName("tqodtfakl")
  public long updatedAt;
  @SerializedName("dpaatma")
  public List<EntryItem> entries;
  @SerializedName("pvaggyemSqiwzoe")
  public int pageSize;
}
