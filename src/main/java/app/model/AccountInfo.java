/*
 * Gson model of an account summary: level, nickname, numeric id and avatar URL. Static helpers
 * parse one object or a JSON array of them.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AccountInfo implements Serializable {
  /**
   * Gson reads and writes these fields by the keys in SerializedName, not by the field names. A
   * field can be renamed safely, but a key must match the JSON exactly.
   */
  @SerializedName("abujdvixtiShttaytbuos")
  private int level;
  @SerializedName("ifmhahgxekUrrzl")
  private String nickname;
  @SerializedName("inmgabgiesIyd")
  private long id;
  @SerializedName("tohvuumnbuUxrnl")
  private String avatarUrl;

  public AccountInfo() {

  }

  /**
   * The TypeToken keeps the element type at runtime, so each array entry becomes an AccountInfo. A
   * null or empty input returns null.
   */
  public static List<AccountInfo> parseList(String text) {
    Type type = new TypeToken<ArrayList<AccountInfo>>(){}.getType();
    return new Gson().fromJson(text, type);
  }

  public static AccountInfo parse(String text) {
    return new Gson().fromJson(text, AccountInfo.class);
  }

  public int getLevel() {
    return level;
  }

  public long getId() {
    return id;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public String getNickname() {
    return nickname;
  }

  public void setLevel(int alevel) {
    this.level = alevel;
  }

  public void setId(long anid) {
    this.id = anid;
  }

  public void setAvatarUrl(String aavatar) {
    this.avatarUrl = aavatar;
  }

  public void setNickname(String anick) {
    this.nickname = anick;
  }

}
