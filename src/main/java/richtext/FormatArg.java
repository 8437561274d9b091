/*
 * Fluent builder that sets only the text of a shared FormatSpec argument.
 */
package richtext;

import format.FormatSpec;

/**
 * One argument of a FormatTextView format string.
 */
public class FormatArg extends FormatSpec {
    public static FormatArg of() {
        return new FormatArg();
    }

    public FormatArg text(String text) {
        this.text = text;
        return this;
    }
}
