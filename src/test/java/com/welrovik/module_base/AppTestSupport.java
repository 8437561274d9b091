package com.welrovik.module_base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.welrovik.module_user.activity.LoginAccountActivity;

import backend.BackendServer;
import network.ServiceLocator;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import org.robolectric.shadows.ShadowLooper;

/** What the job tests share: waiting for the app's work, following the screens it starts, signing in. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Runs the main looper until it, the app's HTTP calls and ARouter's background navigation are quiet. */
    public static void settle() {
        OkHttpClient http = (OkHttpClient) ServiceLocator.getInstance().callFactory();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        ThreadPoolExecutor router;
        try {
            Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("executor");
            f.setAccessible(true);
            router = (ThreadPoolExecutor) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        long end = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            main.idle();
            boolean busy = http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() > 0 || !main.isIdle()
                    || router.getActiveCount() + router.getQueue().size() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started (after settling), created and resumed; null when none was started. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next() {
        settle();
        Intent intent = shadowOf(ApplicationProvider.<MyApplication>getApplicationContext()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates the account on the backend and signs in with it through the login screen; returns the main screen. */
    public static <A extends Activity> A signIn(String login, String password, boolean vip, int diamonds) {
        BackendServer.createAccount(login, password, vip, diamonds);
        LoginAccountActivity screen = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        screen.binding.accountNumberInput.setText(login);
        screen.binding.passwordInput.setText(password);
        screen.binding.loginButton.performClick();
        return next();
    }
}
