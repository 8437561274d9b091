// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.util;

import android.app.Application;

public class NIMUtil {
    /** The stand-in runs in the one process there is. */
    public static boolean isMainProcess(Application application) {
        return true;
    }
}
