/*
 * Returns the argument unchanged or throws NullPointerException, so checks can wrap expressions
 * inline.
 */
package app.check;

public final class NullChecks {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
