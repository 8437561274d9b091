/*
 * Reports the user's online status through updateOnlineStatus once a minute on a background Timer
 * thread, while a valid token exists and the app is in the foreground. Calling startUpdateOnline
 * again cancels the previous timer first, so only one schedule runs, and stopUpdateOnline ends it.
 */
package app.core;

import android.text.TextUtils;

import com.welrovik.module_base.MyApplication;
import com.welrovik.module_common.api.DefaultCallback;
import com.netease.nimlib.app.AppForegroundWatcherCompat;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import manager.ActivityManager2;
import app.api2.ApiService;
import utils.Logger;
import app.request.OnlineStatusRequest;
import response.ApiResponse;

/**
 * app.core.OnlineStatusUpdater
 * Periodically reports the user's online status to the server
 */
public class OnlineStatusUpdater {

    public Timer timer;

    public static OnlineStatusUpdater instance;

    public static OnlineStatusUpdater getInstance() {
        if (instance == null) {
            synchronized (InstanceLock.class) {
                if (instance == null) {
                    instance = new OnlineStatusUpdater();
                }
            }
        }
        return instance;
    }


    public void startUpdateOnline() {
        stopUpdateOnline();
        timer = new Timer();

        AtomicBoolean isFirst = new AtomicBoolean(true);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Logger.log("startUpdateOnline", "-------");
                // The first tick skips the ActivityManager2 isActive check and later ticks need it
                // true. With no active Activity, for example, only the report at time 0 can go out
                // and every later minute is skipped.
                if (isFirst.get() || ActivityManager2.getInstance().isActive()) {
                    isFirst.set(false);
                    String validToken = SessionManager.getInstance().getValidToken();
                    if (!TextUtils.isEmpty(validToken) && !AppForegroundWatcherCompat.isBackground()) {
                        runOnlineUpdate(OnlineStatusUpdater.this);
                    }
                }
            }
        };
        // Runs at once and then every 60000 ms; this schedule is fixed-delay, so a slow tick
        // pushes the later ones back.
        timer.schedule(timerTask, 0, 1000 * 60);
    }

    public static void runOnlineUpdate(OnlineStatusUpdater updater) {
        updater.requestOnlineUpdate();
    }

    public void stopUpdateOnline() {
        if (timer != null) {
            // A cancelled Timer cannot be reused, which is why startUpdateOnline always creates a
            // new one.
            timer.cancel();
        }
    }

    public final void requestOnlineUpdate() {
        ApiService.updateOnlineStatus(new OnlineStatusRequest(60), new DefaultCallback<ApiResponse<Void>>(MyApplication.getInstance()) {
        });
    }
}
