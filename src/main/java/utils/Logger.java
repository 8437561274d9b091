/*
 * Thin wrappers over android.util.Log: three identical debug aliases and two error forms, one of
 * which also takes a Throwable.
 */
package utils;

import android.util.Log;

/** Debug log of the app, written to the platform log. */
public final class Logger {

    public static void log(String tag, String message) {
        // String.valueOf turns a null message into the text null, so Log always receives a string.
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
