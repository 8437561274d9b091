/*
 * Helpers for Robolectric tests that drive the app as a user would. settle is the common wait:
 * every helper that acts calls it afterwards, so a test sees the effects of HTTP callbacks, posted
 * messages and route lookups before it asserts. started, startedScreen and next each take one
 * entry from the application's queue of started activities. next also keeps the controller of the
 * activity it builds, so lifecycle can move that activity later.
 */
package com.welrovik.module_base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.welrovik.module_user.activity.LoginAccountActivity;

import backend.BackendServer;
import com.bumptech.glide.request.Request;
import network.ServiceLocator;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import org.robolectric.shadows.ShadowLooper;

/** What the job tests share: waiting for the app's work, a user's taps, list rows, the screens the app starts, signing in. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Runs the main looper until it, the app's HTTP calls and ARouter's background navigation are quiet. */
    public static void settle() {
        // The cast expects ServiceLocator's call factory to be an OkHttpClient, whose dispatcher
        // counts the calls in flight.
        OkHttpClient http = (OkHttpClient) ServiceLocator.getInstance().callFactory();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        ThreadPoolExecutor router;
        try {
            // ARouter keeps its executor in a static field of an internal class, read here by
            // reflection. If the field is missing, the helper fails with an AssertionError instead
            // of waiting without it.
            Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("executor");
            f.setAccessible(true);
            router = (ThreadPoolExecutor) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        long end = System.currentTimeMillis() + 10_000;
        // Quiet must hold for five passes in a row, because work finished on one source can post
        // new work to another. For example, an HTTP answer posts to the main looper, which may
        // then start a navigation. After 10 seconds the loop returns without failing, even if work
        // is still running.
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            main.idle();
            boolean busy = http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() > 0 || !main.isIdle()
                    || router.getActiveCount() + router.getQueue().size() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                // Background threads get real time to run between passes, because idling the main
                // looper does not move them forward.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A tap a second after the last one (ClickUtils drops taps within 500 ms), then settles. Only on a view that a
     * user could tap: shown, with a non-zero visible area inside its window.
     */
    public static void tap(View view) {
        // Idling for a second moves the main looper's clock, which SystemClock follows under
        // Robolectric, so a ClickUtils check sees more than 500 ms since the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Rect rect = new Rect();
        View window = view.getRootView();
        // A view spanning 1000,0 to 1200,100 in a window 1080 pixels wide fails the contains
        // check, even though part of it is visible.
        if (!view.isShown() || !view.getGlobalVisibleRect(rect) || rect.isEmpty()
                || !new Rect(0, 0, window.getWidth(), window.getHeight()).contains(rect)) {
            throw new AssertionError("not on screen to tap: " + view + " visible at " + rect);
        }
        view.performClick();
        settle();
    }

    /** The row at this adapter position, scrolled into view (its list too); a list its window left unmeasured is laid out phone-sized. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        // The holder is still missing when the list was never measured, for example because its
        // window has no size. An exact 1080 by 1920 layout then binds the rows that fit.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        // The row must exist after that layout; if it does not, this line throws a
        // NullPointerException.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // With immediate set to true, every scrolling ancestor scrolls at once, so the row lies
        // inside the window when tap checks it.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        settle();
        return row;
    }

    /** Whether the picture Glide was asked to show in this view has loaded (after Glide's threads); false while a placeholder shows. */
    public static boolean loaded(ImageView view) {
        // Up to 200 settle rounds give Glide's loading and its delivery on the main thread time to
        // finish before the helper gives up.
        for (int i = 0; i < 200; i++) {
            // Glide stores its Request on the view under this tag. A missing tag, or any other
            // object there, counts as not loaded.
            Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            if (request instanceof Request && ((Request) request).isComplete()) return true;
            settle();
        }
        return false;
    }

    /** The fragment of this type the manager holds (a dialog on screen), or null. */
    public static <F> F shown(FragmentManager manager, Class<F> type) {
        // Returns the first match among the manager's current fragments.
        for (Fragment f : manager.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The next screen the app started (after settling), not created; null when none was started. */
    public static Intent started() {
        settle();
        // getNextStartedActivity removes the intent it returns, so each call yields the next one,
        // and a call with nothing new started gives null.
        return shadowOf(ApplicationProvider.<MyApplication>getApplicationContext()).getNextStartedActivity();
    }

    /** The class name of the next screen the app started, or null. */
    public static String startedScreen() {
        Intent intent = started();
        // Expects an explicit intent; one with no component would throw here.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Weak keys let an activity drop out of the map once tests no longer refer to it.
     */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /** The lifecycle of an activity that next() made, to take it where the system would (pause, stop, restart, resume). */
    public static ActivityController<?> lifecycle(Activity activity) {
        return CONTROLLERS.get(activity);
    }

    /** The next activity the app started (after settling), created and resumed; null when none was started. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next() {
        Intent intent = started();
        if (intent == null) {
            return null;
        }
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // The activity is built with the started intent, so it sees the same extras. setup()
            // takes it through create, start and resume.
            ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
            // The controller is recorded here so that lifecycle(activity) can return it.
            CONTROLLERS.put(controller.get(), controller);
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates the account on the backend and signs in with it through the login screen; returns the main screen. */
    public static <A extends Activity> A signIn(String login, String password, boolean vip, int diamonds) {
        // The account exists on the backend before the login screen is created, so the tap signs
        // in to it.
        BackendServer.createAccount(login, password, vip, diamonds);
        LoginAccountActivity screen = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        screen.binding.accountNumberInput.setText(login);
        screen.binding.passwordInput.setText(password);
        tap(screen.binding.loginButton);
        // Returns the screen the login started, already created and resumed; the caller's type
        // parameter decides the cast.
        return next();
    }
}
