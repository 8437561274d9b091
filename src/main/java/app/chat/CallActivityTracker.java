package app.chat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the activity in front while a user is signed in (start to stop), for the call flow.
 */
public class CallActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static final CallActivityTracker instance = new CallActivityTracker();

    public Application context;
    public boolean running;
    public Activity current;

    public static CallActivityTracker getInstance() {
        return instance;
    }

    public void attachContext(Application context) {
        this.context = context;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
        current = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (running) {
            current = activity;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) {
            current = null;
        }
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
