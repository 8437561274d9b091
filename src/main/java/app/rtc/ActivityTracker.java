/*
 * Listens to the lifecycle of every activity in the app and holds at most one activity class. When
 * some other activity resumes while a class is held, it relaunches that class once and forgets it.
 * Only onActivityResumed does any work.
 */
package app.rtc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * Remembers a call screen that went to the background without a float window and brings it back
 * when the app is shown again.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static final ActivityTracker instance = new ActivityTracker();

    /**
     * Set by track and cleared by clear or by the relaunch; null means nothing is pending.
     */
    public Class<? extends Activity> tracked;

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void init(Application application) {
    }

    public void track(Class<? extends Activity> activityClass) {
        tracked = activityClass;
    }

    public void clear() {
        tracked = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // When the held screen itself resumes, nothing is relaunched and the class stays held.
        if (tracked != null && activity.getClass() != tracked) {
            Class<? extends Activity> target = tracked;
            // Cleared before the start, so later resumes of other screens do not launch the held
            // screen again.
            tracked = null;
            // REORDER_TO_FRONT moves an existing instance of the activity in the task to the front
            // instead of creating one; if no instance exists, a new one starts.
            activity.startActivity(new Intent(activity, target).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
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

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
