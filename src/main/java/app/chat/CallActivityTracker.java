/*
 * Lifecycle-callback singleton whose every method, from attachContext, start and stop to each
 * activity event, returns at once. Registering it with the application therefore changes no
 * activity behavior, and its calls may come in any order or be repeated.
 */
package app.chat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity callbacks the chat module registers and starts and stops with the session; it keeps no
 * state, since nothing reads one.
 */
public class CallActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static final CallActivityTracker instance = new CallActivityTracker();

    public static CallActivityTracker getInstance() {
        return instance;
    }

    /**
     * The application passed in is not kept.
     */
    public void attachContext(Application context) {
    }

    /**
     * start and stop have no effect, so pairing them is not required.
     */
    public void start() {
    }

    public void stop() {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
