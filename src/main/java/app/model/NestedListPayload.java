/*
 * Gson body with a count, a single StringTriple and a list of StringTriple. item and items are
 * separate keys, so either can be null independently.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NestedListPayload {
  @SerializedName("raebcxacpntgcuhuabFaauiblxTyixmyezs")
  public int count;
  @SerializedName("ciunrrrlCzocubnztvrlyhCkaalalqimnjguCiohdse")
  public StringTriple item;
  @SerializedName("cdocumnxtmrdysCkallelribnwgxCkoqdjevLjiwsft")
  public List<StringTriple> items;
}
