/*
 * Resets process-wide static state before MyApplication.onCreate runs, so every Robolectric test
 * starts from a newly initialised app. It clears ARouter's init flags and route warehouse by
 * reflection and resets the IM client, preferences, session, call manager, notifier and tap
 * debounce. It then starts the backend on a free port, resets it, and rewrites the API_BASE_URL
 * meta-data to that port. All of this must finish before super.onCreate(), which initialises
 * ARouter and reads that setting.
 */
package com.welrovik.module_base;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric creates a new Application per test, but ARouter (init flag, context, route tables) and the IM stand-in
 * keep static state: clear it so that MyApplication.onCreate's ARouter.init(this) runs again for this test's
 * Application. (ARouter.getInstance().destroy() does this only after openDebug(), and keeps the interceptor-init flag.)
 * The message notifier, the IM stand-in's foreground watcher and the tap debounce are static as well.
 * The backend stand-in runs on a free port of this JVM, so that test runs may overlap; the app's API_BASE_URL
 * setting is pointed there, and each test starts from a fresh backend state.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            setStatic(Class.forName("com.alibaba.android.arouter.launcher.ARouter"), "hasInit");
            setStatic(Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl"), "interceptorHasInit");
            // Warehouse.clear is not public, hence setAccessible. It is static, so it is invoked
            // with a null target.
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            com.netease.nimlib.sdk.NIMClient.reset();
            app.core.AppPreferences.instance = null; // held the previous test's preferences
            // SessionManager's instance field is reached by reflection, unlike
            // AppPreferences.instance, which is assigned directly.
            Field session = app.core.SessionManager.class.getDeclaredField("instance");
            session.setAccessible(true);
            session.set(null, null);
            rtc.CallManager.callStatus = rtc.CallManager.STATUS_IDLE; // and no call screen of an earlier test listens
            rtc.CallManager.getInstance().callStateHandler.listeners.clear();
            // leaveChannel runs only when an earlier call created an engine, since getRtcEngine
            // may return null.
            if (rtc.CallManager.getInstance().getRtcEngine() != null) rtc.CallManager.getInstance().getRtcEngine().leaveChannel();
            app.media.AppConfig.enabled = true;
            app.core.OnlineStatusUpdater.getInstance().stopUpdateOnline();
            app.chat.MessageNotifier2.instance = null; // held the previous Application's NotificationManager and screen counts
            setStatic(util.ClickUtils.class, "lastClick", -1L); // a first tap is no repeat of the previous test's last
            // With port 0 the server binds a free port, which port() reads back below. reset()
            // then clears what an earlier test left in the backend.
            backend.BackendServer.start(0);
            backend.BackendServer.reset();
            // Robolectric creates no manifest providers; this one initialises the Facebook SDK on a device.
            org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
            org.robolectric.Shadows.shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName())
                    .applicationInfo.metaData.putString("API_BASE_URL", "http://127.0.0.1:" + backend.BackendServer.port() + "/");
        } catch (ReflectiveOperationException e) {
            // A missing field, method or class fails the test at once, instead of letting onCreate
            // run with stale static state.
            throw new AssertionError(e);
        }
        super.onCreate();
    }

    /**
     * Writes false, for the boolean init flags.
     */
    private static void setStatic(Class<?> c, String name) throws ReflectiveOperationException {
        setStatic(c, name, false);
    }

    /**
     * The field must be static, since set receives null as the target instance.
     */
    private static void setStatic(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
