/*
 * Gson body carrying one int; its only constructor takes that value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class IntPayload {
  @SerializedName("sucvecnke")
  public int value;

  public IntPayload(int value) {
    this.value = value;
  }
}
