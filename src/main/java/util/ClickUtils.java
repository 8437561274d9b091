/*
 * Debounces taps against one shared timestamp of the last accepted tap.
 */
package util;

import android.os.SystemClock;

/** Tells a tap that follows the last accepted one too closely, so repeated taps act once. */
public final class ClickUtils {
    public static final long MIN_INTERVAL_MS = 500;
    private static long lastClick = -1;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A tap is fast only if it comes within 500 ms of the last accepted one. With lastClick
        // 1000, a tap at 1300 is fast and leaves lastClick alone, and a tap at 1600 is accepted.
        boolean fast = lastClick >= 0 && now > lastClick && now - lastClick < MIN_INTERVAL_MS;
        if (!fast) {
            lastClick = now;
        }
        return fast;
    }
}
