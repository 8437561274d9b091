/*
 * Holds two counts and a label for Gson, with getters and setters; the class is also
 * Java-Serializable.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListRequest implements Serializable {

    @SerializedName("pqamgdeyNauum")
    private int count;

    @SerializedName("pvaggyemSqiwzoe")
    private int total;

    @SerializedName("uusxemrvSptmrgitnxghIud")
    private String label;

    /**
     * Leaves count and total at 0 and label null.
     */
    public ListRequest() {

    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Stores the three values unchecked, so negative numbers or a null label pass straight
     * through.
     */
    public ListRequest(int count, int total, String label) {
        this.count = count;
        this.total = total;
        this.label = label;
    }
}
