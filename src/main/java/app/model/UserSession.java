/*
 * Serializable Gson model of a user session: account id, nickname, a nested UserInfo profile and
 * three booleans (blocked, vip, online). Static helpers parse one object or a JSON array, and
 * plain getters and setters expose each field.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserSession implements Serializable {
  @SerializedName("avcrcxehswsdToodktetn")
  private String accountId;
  @SerializedName("ipmgAsclcaegsashTyoaktevn")
  private String nickname;
  @SerializedName("pdwzMjoidlirfqibewd")
  private boolean blocked;
  /**
   * Java serialization of a session also writes this field. It throws NotSerializableException
   * unless the field is null or its runtime class is Serializable.
   */
  @SerializedName("ugsteyr")
  private UserInfo profile;
  @SerializedName("dgavtlasCaodmdpyldeotce")
  private boolean vip;
  @SerializedName("hlaxssPrw")
  private boolean online;

  public UserSession() {

  }

  /**
   * The TypeToken keeps the element type at runtime, so each array entry becomes a UserSession.
   * Malformed JSON throws JsonSyntaxException, and null or empty input returns null.
   */
  public static List<UserSession> parseList(String text) {
    Type type = new TypeToken<ArrayList<UserSession>>(){}.getType();
    return new Gson().fromJson(text, type);
  }

  public static UserSession parse(String text) {
    return new Gson().fromJson(text, UserSession.class);
  }

  public UserInfo getProfile() {
    return profile;
  }

  public String getAccountId() {
    return accountId;
  }

  public String getNickname() {
    return nickname;
  }

  public boolean isVip() {
    return vip;
  }

  public boolean isOnline() {
    return online;
  }

  public boolean isBlocked() {
    return blocked;
  }


  public void setVip(boolean avip) {
    this.vip = avip;
  }

  public void setOnline(boolean aonline) {
    this.online = aonline;
  }

  public void setBlocked(boolean adissible) {
    this.blocked = adissible;
  }

  public void setProfile(UserInfo user) {
    this.profile = user;
  }

  public void setAccountId(String anid) {
    this.accountId = anid;
  }

  public void setNickname(String anick) {
    this.nickname = anick;
  }

}
