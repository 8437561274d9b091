/*
 * Screen metrics in pixels, taken from a Context's display metrics and from the system status bar
 * dimension.
 */
package utils;

import android.content.Context;
import android.content.res.Resources;

public final class ScreenUtils2 {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A bottom sheet opens to the full screen height. */
    public static int getPeekHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // The height comes from the platform's own dimen resource. If the platform has no such
        // resource, the id is 0 and the height is 0.
        int id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? Resources.getSystem().getDimensionPixelSize(id) : 0;
    }
}
