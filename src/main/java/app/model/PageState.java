/*
 * Serializable Gson model of page state with four int and five string fields, reached only through
 * getters and setters. Several accessor pairs read and write a field whose name differs from the
 * accessor's.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PageState implements Serializable {
  /**
   * This key is also the one AccountInfo maps to level.
   */
  @SerializedName("abujdvixtiShttaytbuos")
  private int count;
  @SerializedName("hiepiegahlt")
  private int subtitle; // read by getOffset()
  @SerializedName("wfigddtjh")
  private int size;
  @SerializedName("vkimdaekoaIad")
  private int sequence;
  @SerializedName("cnovvbetrwUnrcl")
  private String title; // read by getSubtitle()
  @SerializedName("vmibdfepobUarhl")
  private String offset; // read by getTitle()
  @SerializedName("samuazlclmCyopvaeprzUwrxl")
  private String summary;
  @SerializedName("meiudwdnllejCqofvmegraUnral")
  private String content;
  @SerializedName("dieisgc")
  private String note;

  public PageState() {

  }

  public String getNote() {
    return note;
  }
  /**
   * setOffset writes the same field that getOffset reads, so a value set in code reads back
   * unchanged. When the object is serialized, that value is written under the key annotated on the
   * subtitle field.
   */
  public int getOffset() {
    return subtitle;
  }

  public int getSequence() {
    return sequence;
  }

  /**
   * setTitle and getTitle share the offset field, so a title round-trips through this pair. Gson
   * writes it under the offset field's key.
   */
  public String getTitle() {
    return offset;
  }

  public int getSize() {
    return size;
  }

  public int getCount() {
    return count;
  }

  /**
   * setSubtitle and getSubtitle share the title field. Gson writes that value under the title
   * field's key.
   */
  public String getSubtitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public String getSummary() {
    return summary;
  }


  public void setNote(String vv) {
    this.note = vv;
  }
  public void setOffset(int oset) {
    this.subtitle = oset;
  }

  public void setSequence(int seq) {
    this.sequence = seq;
  }

  public void setTitle(String atitle) {
    this.offset = atitle;
  }

  public void setSize(int s) {
    this.size = s;
  }

  public void setCount(int c) {
    this.count = c;
  }

  public void setSubtitle(String asub) {
    this.title = asub;
  }

  public void setContent(String acon) {
    this.content = acon;
  }

  public void setSummary(String summa) {
    this.summary = summa;
  }
}
