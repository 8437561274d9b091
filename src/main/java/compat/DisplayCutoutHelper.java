/*
 * A single static helper that writes a cutout mode into the given window layout params and does
 * nothing else to them.
 */
package compat;

import android.os.Build;
import android.view.WindowManager;

public class DisplayCutoutHelper {
    /**
     * Sets the window's display cutout mode (1 = short edges); below API 28 there is none.
     */
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        if (Build.VERSION.SDK_INT >= 28) {
            params.layoutInDisplayCutoutMode = mode;
        }
    }
}
