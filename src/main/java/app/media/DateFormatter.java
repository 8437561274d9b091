/*
 * Turns an epoch-millisecond timestamp into a short label in the default time zone and locale,
 * with a pattern that depends on the time's distance from today.
 */
package app.media;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    /**
     * Today shows the time only. Other days show the date (without the year in the current year),
     * followed by the time unless abbreviated, e.g. for the conversation list.
     */
    public static String formatTimestamp(long millis, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        String pattern;
        // Day-of-year values repeat every year, so the time only counts as today when the years
        // match too.
        if (sameYear && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else {
            // For example, a time from last year that is not abbreviated uses yyyy-MM-dd HH:mm,
            // while an abbreviated time from this year uses only MM-dd.
            pattern = (sameYear ? "MM-dd" : "yyyy-MM-dd") + (abbreviate ? "" : " HH:mm");
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
