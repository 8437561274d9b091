/*
 * Gson model of three per-chat booleans (pinned, muted, hidden), each false when its key is
 * missing. Static helpers parse one object or a JSON array.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChatFlags implements Serializable {
  @SerializedName("gholotgnlfe")
  private boolean pinned;
  @SerializedName("fsaccjedbmoyokk")
  private boolean muted;
  @SerializedName("pghloenke")
  private boolean hidden;

  public ChatFlags() {

  }

  /**
   * Each call makes a new Gson instance. Malformed JSON throws JsonSyntaxException, and a null or
   * empty string returns null.
   */
  public static List<ChatFlags> parseList(String text) {
    Type type = new TypeToken<ArrayList<ChatFlags>>(){}.getType();
    return new Gson().fromJson(text, type);
  }

  public static ChatFlags parse(String text) {
    return new Gson().fromJson(text, ChatFlags.class);
  }

  public boolean isMuted() {
    return muted;
  }

  public boolean isPinned() {
    return pinned;
  }

  public boolean isHidden() {
    return hidden;
  }


  public void setMuted(boolean amuted) {
    this.muted = amuted;
  }

  public void setPinned(boolean apinned) {
    this.pinned = apinned;
  }

  public void setHidden(boolean ahidden) {
    this.hidden = ahidden;
  }

}
