/*
 * Sets a window's display-cutout layout mode, a field added in Android API 28.
 */
package window.cutout;

import android.view.WindowManager;

public final class DisplayCutouts {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
