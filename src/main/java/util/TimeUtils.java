/*
 * Formats epoch milliseconds as text using a date pattern given by the caller.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    /** Formats a time in milliseconds with the pattern, in the device's time zone. */
    public static String formatTime(long millis, String pattern) {
        // A formatter is built on every call, so no two callers share one. An invalid pattern
        // throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
