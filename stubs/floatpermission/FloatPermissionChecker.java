// Stand-in for the floating-window library the call screens use (not served): only what the app calls.
package floatpermission;

import android.content.Context;
import android.provider.Settings;

public final class FloatPermissionChecker {

    /** Whether the app may show a floating window over other apps. */
    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
