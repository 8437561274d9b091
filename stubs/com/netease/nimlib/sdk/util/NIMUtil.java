// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.sdk.util;

import android.app.Application;

public class NIMUtil {
    /** Whether this process is the app's main one (named as the package). */
    public static boolean isMainProcess(Application application) {
        return application.getPackageName().equals(Application.getProcessName());
    }
}
