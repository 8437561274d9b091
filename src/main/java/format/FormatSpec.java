/*
 * A fluent builder of display settings. create starts from the defaults: null text, zero resource
 * id, color and size, and no styles. text and color return the same instance, so calls chain, as
 * in create().text("3").color(c).
 */
package format;

/** How one format argument of a FormatTextView is shown: its text and style. */
public class FormatSpec {
    public String text;
    /**
     * There is no chained setter for this field or for the style flags and textSize, so callers
     * assign them directly.
     */
    public int textRes;
    public int color;
    public boolean bold;
    public boolean italic;
    public boolean underline;
    public int textSize;

    public static FormatSpec create() {
        return new FormatSpec();
    }

    public FormatSpec text(String text) {
        this.text = text;
        return this;
    }

    public FormatSpec color(int color) {
        this.color = color;
        return this;
    }
}
