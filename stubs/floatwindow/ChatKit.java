// Stand-in for the floating-window library the call screens use (not served): only what the app calls.
package floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import floatanim.FloatAnimator;
import floatanim.FloatDisplayHeight;
import floatcallback.FloatCallbacks;
import floatcallback.LayoutInflatedListener;
import floatmode.ShowMode;
import floatmode.SideMode;

/**
 * Floating windows over other apps, by tag: with(activity)...show() adds one, dismiss(tag)
 * removes it.
 */
public class ChatKit {

    public static final Map<String, ChatKit> shown = new HashMap<>();
    public static Application application;

    public final Context context;
    public int layoutId;
    public LayoutInflatedListener inflatedListener;
    public FloatCallbacks callbacks;
    public String tag = "default";
    public int gravity = Gravity.START | Gravity.TOP;
    public int x;
    public int y;
    public View view;

    public ChatKit(Context context) {
        this.context = context;
    }

    public static void init(Application app, boolean debug) {
        application = app;
    }

    public static ChatKit with(Activity activity) {
        return new ChatKit(activity);
    }

    public static void dismiss(String tag) {
        ChatKit kit = shown.remove(tag);
        if (kit != null) {
            try {
                ((WindowManager) kit.context.getSystemService(Context.WINDOW_SERVICE)).removeView(kit.view);
            } catch (Exception ignored) {
            }
            if (kit.callbacks != null) {
                kit.callbacks.dismiss();
            }
        }
    }

    public ChatKit setLayout(int layoutId, LayoutInflatedListener listener) {
        this.layoutId = layoutId;
        this.inflatedListener = listener;
        return this;
    }

    public ChatKit setShowPattern(ShowMode mode) {
        return this;
    }

    public ChatKit setSidePattern(SideMode mode) {
        return this;
    }

    public ChatKit setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * The flag is ignored and no touch handling is set up, so the window cannot be dragged here,
     * and the side pattern never comes into play; in the library this switches dragging on or off.
     */
    public ChatKit setDragEnable(boolean enable) {
        return this;
    }

    public ChatKit hasEditText(boolean hasEditText) {
        return this;
    }

    public ChatKit setLocation(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public ChatKit setGravity(int gravity, int offsetX, int offsetY) {
        this.gravity = gravity;
        this.x = offsetX;
        this.y = offsetY;
        return this;
    }

    /**
     * Ignored: the window is always added at WRAP_CONTENT size, where the library would stretch it
     * to the parent.
     */
    public ChatKit setMatchParent(boolean width, boolean height) {
        return this;
    }

    public ChatKit setAnimator(FloatAnimator animator) {
        return this;
    }

    public ChatKit setDisplayHeight(FloatDisplayHeight displayHeight) {
        return this;
    }

    /**
     * Ignored: the window stays over every activity, where the library hides it on the listed
     * ones.
     */
    public ChatKit setFilter(Class<?>... activities) {
        return this;
    }

    public ChatKit registerCallbacks(FloatCallbacks callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    public void show() {
        dismiss(tag);
        view = LayoutInflater.from(context).inflate(layoutId, null);
        if (inflatedListener != null) {
            inflatedListener.onInflated(view);
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = gravity;
        params.x = x;
        params.y = y;
        boolean added;
        try {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
            shown.put(tag, this);
            added = true;
        } catch (Exception e) {
            added = false;
        }
        if (callbacks != null) {
            // Any failure of addView gives this same reason, whatever its cause.
            callbacks.onCreateResult(added, added ? null : "no overlay permission", view);
            if (added) {
                callbacks.onShow(view);
            }
        }
    }
}
