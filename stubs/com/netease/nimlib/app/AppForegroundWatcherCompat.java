// Stand-in for the NetEase IM SDK (NIM), not the real library: only what the app calls.
package com.netease.nimlib.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** Counts started activities of the application given to NIMClient.init. */
public class AppForegroundWatcherCompat {
    static int started;
    static Application watching;

    /** A new application (a new process) starts counting afresh. */
    public static void watch(Context context) {
        if (!(context.getApplicationContext() instanceof Application) || watching == context.getApplicationContext()) return;
        watching = (Application) context.getApplicationContext();
        started = 0;
        watching.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(Activity a) { started++; }
            @Override public void onActivityStopped(Activity a) { started--; }
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {}
        });
    }

    public static boolean isBackground() {
        return started <= 0;
    }
}
