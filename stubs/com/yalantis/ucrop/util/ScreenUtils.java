// Stand-in for uCrop's ScreenUtils (com.yalantis.ucrop.util; not in the served PictureSelector build).
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
