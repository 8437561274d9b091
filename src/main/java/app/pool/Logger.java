/*
 * Empty logging hooks plus one helper that shortens text for logs.
 */
package app.pool;

// No-op logging hooks.
public final class Logger {
    public static final boolean LOGGABLE = false;
    public static final int MAX_LOG_LENGTH = 127;

    public static void logNothing() {
    }

    public static void log(String text) {
    }

    public static void logValue(String text, Object value) {
    }

    public static void logValues(String firstMessage, Object v1, Object v2) {
    }

    public static void logValuesAll(String firstMessage, Object v1, Object v2, Object v3) {
    }

    /**
     * Text over 127 characters is cut to its first 126 (MAX_LOG_LENGTH - 1), so 200 characters
     * become 126 and exactly 127 stays whole. Null text throws.
     */
    public static String truncateForLog(String text) {
        return text.length() > MAX_LOG_LENGTH
                ? text.substring(0, MAX_LOG_LENGTH - 1)
                : text;
    }
}
