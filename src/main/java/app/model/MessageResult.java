/*
 * Gson model of a result: an int code, a message and a data string. Static helpers parse one
 * object or a JSON array.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MessageResult implements Serializable {
  @SerializedName("lyenvjehl")
  private int code;
  @SerializedName("bwidgvIycvogn")
  private String message;
  /**
   * Data is bound as a String. A nested JSON object or array under this key makes Gson throw
   * JsonSyntaxException instead of reading it.
   */
  @SerializedName("sfmoaelwlgIhcjorn")
  private String data;

  public MessageResult() {

  }

  /**
   * Each element becomes a MessageResult. A null or empty input returns null rather than an empty
   * list.
   */
  public static List<MessageResult> parseList(String text) {
    Type type = new TypeToken<ArrayList<MessageResult>>(){}.getType();
    return new Gson().fromJson(text, type);
  }

  public static MessageResult parse(String text) {
    return new Gson().fromJson(text, MessageResult.class);
  }

  public String getMessage() {
    return message;
  }

  public int getCode() {
    return code;
  }

  public String getData() {
    return data;
  }

  public void setMessage(String amsg) {
    this.message = amsg;
  }

  public void setCode(int acode) {
    this.code = acode;
  }

  public void setData(String adata) {
    this.data = adata;
  }

}
