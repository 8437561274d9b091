/*
 * Converts dp to pixels using the system display density.
 */
package util;

import android.content.res.Resources;

/** Density-independent pixels to pixels, by the display's density. */
public final class DimenUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, so 28
        // px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }
}
