/*
 * Resolves a context to its application context for long-lived holders.
 */
package support;

import android.content.Context;

public final class ContextHelper {

    /** The application context, which long-lived engines may keep. */
    public static Context wrap(Context context) {
        // If getApplicationContext returns null, the given context is used as is.
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
