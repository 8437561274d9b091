/*
 * Gson model of a label, a value and a detail string, each null when its key is missing. Static
 * helpers parse one object or a JSON array.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LabelValue implements Serializable {
  @SerializedName("ilcgotn")
  private String label;
  /**
   * This JSON key is also the one MessageResult maps to its data field.
   */
  @SerializedName("sfmoaelwlgIhcjorn")
  private String value;
  @SerializedName("mcigdmdrlyeoIcciotn")
  private String detail;

  public LabelValue() {

  }

  /**
   * The TypeToken keeps the element type at runtime. Malformed JSON throws JsonSyntaxException,
   * and null or empty input returns null.
   */
  public static List<LabelValue> parseList(String text) {
    Type type = new TypeToken<ArrayList<LabelValue>>(){}.getType();
    return new Gson().fromJson(text, type);
  }

  public static LabelValue parse(String text) {
    return new Gson().fromJson(text, LabelValue.class);
  }

  public String getDetail() {
    return detail;
  }

  public String getValue() {
    return value;
  }

  public String getLabel() {
    return label;
  }

  public void setDetail(String adetail) {
    this.detail = adetail;
  }

  public void setValue(String adep) {
    this.value = adep;
  }

  public void setLabel(String al) {
    this.label = al;
  }

}
