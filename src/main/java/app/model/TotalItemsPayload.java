/*
 * Gson body pairing a total with a list of TitledItem. The total is parsed on its own and is not
 * derived from the list's size.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TotalItemsPayload {
  @SerializedName("glicfxtkTsyipsedNfuymabjeir")
  public int total;
  @SerializedName("dkebtyadiwl")
  public List<TitledItem> items;
}
