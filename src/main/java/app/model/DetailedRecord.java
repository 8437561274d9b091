/*
 * Gson model of one record with fourteen public string fields and six public int fields, each
 * bound to a fixed JSON key. It is the element type of RecordPage.records.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class DetailedRecord {
  /**
   * The same key maps to a long id in EntryItem and SimpleRecord, so its JSON value parses as a
   * string here and as a number there.
   */
  @SerializedName("iid")
  public String id;
  @SerializedName("nyafmke")
  public String name;
  @SerializedName("mzoanltnhtPmrkiacxe")
  public String summary;
  @SerializedName("gzodohdnsaItcnown")
  public String imageUrl;
  @SerializedName("dieisgc")
  public String category;
  @SerializedName("cfuqrnrfecnfclyxTryxpke")
  public String author;
  @SerializedName("cjofugnjtmrrydTdyupee")
  public String tag;
  @SerializedName("pqrpiqcie")
  public String code;
  @SerializedName("otrtiugfisngaklnPcrjiscee")
  public String link;
  @SerializedName("rsecbjaqtte")
  public String type;
  /**
   * A missing int key parses as 0 and a missing string key as null, so a 0 here cannot be told
   * apart from an absent value.
   */
  @SerializedName("nuuwmgbgeor")
  public int level;
  @SerializedName("groqoldisbTpyvpze")
  public int rank;
  @SerializedName("ascetoicvyibtnykTvygpue")
  public int priority;
  @SerializedName("sthyowwtPcroiacre")
  public int status;
  @SerializedName("rvenphelahtueqddNuujm")
  public int score;
  @SerializedName("snhgoswhFzlaaig")
  public int flags;
  @SerializedName("dooclcliabr")
  public String color;
  @SerializedName("rzevcnowmvmdeadbInmoaugie")
  public String remark;
  @SerializedName("syhuosrftgAbcftziwvfiytdymTyeaxvt")
  public String zone;
  @SerializedName("adcvteinvvipttyhTaedxbt")
  public String address;
}
