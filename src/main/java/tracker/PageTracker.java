/*
 * Measures how long a page stays open. startPage stamps the elapsed-realtime clock under the page
 * name in a shared map, and pausePage or endPage remove that stamp and log the difference. Every
 * public entry point locks the class, so threads share one consistent map.
 */
package tracker;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import utils.Logger;

/** Time spent on a page, written to the log when the page pauses or ends. */
public final class PageTracker {
    private static final Map<String, Long> started = new HashMap<>();

    public static synchronized void startPage(String page) {
        started.put(page, SystemClock.elapsedRealtime());
    }

    public static synchronized void pausePage(String page) {
        log(page, "pause");
    }

    public static synchronized void endPage(String page) {
        log(page, "end");
    }

    private static void log(String page, String what) {
        // Removing the stamp means a second pause or end without a new start logs nothing, and a
        // repeated start overwrites the earlier stamp; for example, a start at 5000 and a pause at
        // 8200 logs 3200 ms.
        Long start = started.remove(page);
        if (start != null) {
            Logger.log("PageTracker", page + " " + what + " after " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
