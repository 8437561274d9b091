package floatpermission;

import android.content.Context;
import android.provider.Settings;

public final class FloatPermissionChecker {

    /** Whether the app may show a floating window over other apps. */
    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
