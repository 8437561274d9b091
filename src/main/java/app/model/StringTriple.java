/*
 * Gson body of three string values, each null when its key is missing. NestedListPayload uses it
 * for both item and items.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class StringTriple {
  @SerializedName("cwoguyncthreykCjozdhe")
  public String firstValue;
  @SerializedName("nramthixoangasldFklmacghUprjl")
  public String secondValue;
  @SerializedName("caaclqluimndgtCeoydge")
  public String thirdValue;
}
