// Stand-in for ikew0ng SwipeBackLayout's Utils (not served): lets what lies behind show through the window.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public final class Utils {
    private Utils() {
    }

    public static void convertActivityToTranslucent(Activity activity) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
