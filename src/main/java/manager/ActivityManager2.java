/*
 * Tracks the app's activities through lifecycle callbacks, which only arrive once init has
 * registered this singleton with the Application. Activities created before that call are not in
 * the list. Created activities are appended and destroyed ones removed, while starts and stops
 * move the counter that isActive reads. finishAll, clearTask and onRouteArrived all finish every
 * listed activity.
 */
package manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities, oldest first, and counts the started ones, through the
 * application's lifecycle callbacks registered by init.
 */
public class ActivityManager2 implements Application.ActivityLifecycleCallbacks {
    private static final ActivityManager2 instance = new ActivityManager2();
    private final List<Activity> activities = new ArrayList<>();
    private int started;
    private Application application;

    public static ActivityManager2 getInstance() {
        return instance;
    }

    /**
     * Gets the Application from any context. A repeat call with the same app returns early, so
     * callbacks are never registered twice. A different app first has the old registration
     * removed, and the list and counter are reset.
     */
    public synchronized void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (application == app) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        activities.clear();
        started = 0;
        application = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    /** True while one of the app's activities is started (the app is in the foreground). */
    public boolean isActive() {
        return started > 0;
    }

    /**
     * Finishes every open activity. Callers use it once a new screen has been started, which is
     * not in the list yet, so that screen is left alone.
     */
    public void finishAll() {
        // Loops over a copy because onActivityDestroyed removes entries from the list. Activities
        // that are already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void clearTask() {
        finishAll();
    }

    public void onRouteArrived() {
        finishAll();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamps at zero, so a stop whose start came before registration cannot push the count
        // below zero.
        if (started > 0) {
            started--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
