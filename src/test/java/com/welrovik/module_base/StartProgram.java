/*
 * Boots the app the way a launcher would, under Robolectric. It starts the local backend server
 * and resolves the manifest's launcher activity. It then builds and sets up each activity in turn,
 * following whichever activity the current one starts, for at most five hops. When the chain
 * stops, it prints the final screen's class and every visible non-empty text on it, and in native
 * graphics mode it also renders that screen's decor view to a PNG. The backend is stopped in a
 * finally block, so a failed start does not leave it running.
 */
package com.welrovik.module_base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start (README): the backend stand-in, MyApplication and the manifest's launcher activity under
 * Robolectric; follows the activities it starts and prints the visible texts of the screen it ends on (and, with
 * -Drobolectric.graphicsMode=NATIVE, which loads on x86_64 only, writes a picture of it).
 * Not a test (surefire's default includes leave it out); run with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        try {
            MyApplication app = ApplicationProvider.getApplicationContext();
            // Restricting the launcher intent to this package means the query returns only this
            // app's entry. get(0) throws if the manifest declares no launcher activity.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
            // setClassName changes launch in place and returns it. This gives the first hop an
            // explicit component, so getComponent() in the loop is not null.
            Intent next = launch.setClassName(app, info.activityInfo.name);
            Activity shown = null;
            // The hop limit of five stops a screen that keeps starting others. shown keeps the
            // last activity built, and the loop ends as soon as one starts nothing within the
            // wait.
            for (int hop = 0; next != null && hop < 5; hop++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                // setup() takes the activity through create, start, resume and becoming visible,
                // with the intent carrying the caller's extras.
                shown = Robolectric.buildActivity(cls, next).setup().get();
                System.out.println("started " + cls.getName());
                // next is cleared before polling, so the wait ends only when this new activity
                // starts another one.
                next = null;
                // Up to 50 rounds of 20 ms, about one second of real time, let work from other
                // threads, such as backend replies, post back to the main looper and start the
                // next screen.
                for (int i = 0; i < 50 && next == null; i++) {
                    ShadowLooper.idleMainLooper();
                    shadowOf(Looper.getMainLooper()).idle();
                    // getNextStartedActivity removes the oldest recorded start, so each hop
                    // consumes exactly one start.
                    next = shadowOf(app).getNextStartedActivity();
                    if (next == null) {
                        Thread.sleep(20);
                    }
                }
            }
            // shown is never null here, because next is set before the loop and the loop body
            // therefore runs at least once.
            System.out.println("screen: " + shown.getClass().getName());
            View decor = shown.getWindow().getDecorView();
            print(decor);
            if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                // createBitmap rejects a zero width or height, so this relies on setup() having
                // laid out the decor view.
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                decor.draw(new Canvas(bitmap));
                File png = new File("target/screenshots/start.png");
                // The directory is relative to the working directory. mkdirs returns false when it
                // already exists, which is ignored.
                png.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("picture: " + png.getAbsolutePath());
            }
        } finally {
            BackendServer.stop();
        }
    }

    /**
     * Walks the view tree depth-first, parent before children. A view that is not VISIBLE ends the
     * walk for its whole subtree, so texts inside a GONE or INVISIBLE container are never printed.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
