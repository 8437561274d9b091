/*
 * Gson body holding two TotalItemsPayload objects under separate keys. Each is null when its key
 * is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class PairPayload {
  @SerializedName("sxeknydmerd")
  public TotalItemsPayload primary;
  @SerializedName("rzetcmeriwvheud")
  public TotalItemsPayload secondary;
}
