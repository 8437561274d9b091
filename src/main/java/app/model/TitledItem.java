/*
 * Gson model of an item with a title and subtitle plus an int width and height. The width and
 * height parse as 0 when absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TitledItem {
  @SerializedName("goihfwteNjagmpe")
  public String title;
  @SerializedName("gjigfqtiIqccorn")
  public String subtitle;
  @SerializedName("guixfxtpNmuxmrbmefr")
  public int width;
  @SerializedName("gpitfythPgrlibcse")
  public int height;
}
