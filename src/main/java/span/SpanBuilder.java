/*
 * Fluent builder that fills the inherited FormatSpec fields and returns this from every setter, so
 * calls can be chained after create(). Each setter overwrites its field, and the last call wins.
 */
package span;

import format.FormatSpec;

/**
 * The style of one argument of a FormatTextView format string: its text, size (dp), weight and
 * colour (a colour resource id).
 */
public class SpanBuilder extends FormatSpec {
    public static SpanBuilder create() {
        return new SpanBuilder();
    }

    public SpanBuilder text(String text) {
        this.text = text;
        return this;
    }

    /**
     * The value is stored as given and is read as dp when the span is drawn.
     */
    public SpanBuilder textSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SpanBuilder bold(boolean bold) {
        this.bold = bold;
        return this;
    }

    /**
     * Takes a colour resource id, not an ARGB value.
     */
    public SpanBuilder textColor(int color) {
        this.color = color;
        return this;
    }
}
