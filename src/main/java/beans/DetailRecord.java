/*
 * Gson model for one entry with a name, code, integer score and description; each field is read
 * and written under its own custom JSON key, and the constructor fills all four.
 */
package beans;

import com.google.gson.annotations.SerializedName;

public class DetailRecord {

    @SerializedName("tvyqpwe")
    public String name;
    @SerializedName("sucvecnke")
    public String code;
    @SerializedName("czokdye")
    public int score;
    @SerializedName("dkebtyadiwl")
    public String description;

    public DetailRecord(String name, String code, int score, String description) {
        this.name = name;
        this.code = code;
        this.score = score;
        this.description = description;
    }

}
