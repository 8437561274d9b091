/*
 * Changes an activity's window flags and system UI visibility bits; each setter ORs in or clears
 * only its own bits and keeps the rest. setTransparentStatusBar and applyStatusBarPadding work
 * together. The first lets content be laid out under the status bar. The second sizes a
 * placeholder view to the bar's height, so the visible content begins below the bar.
 */
package utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** Status and navigation bar look of the app's screens, drawn behind by the content. */
public final class StatusBarUtils {
    /** Set once a screen asks for dark status bar icons (a light bar). */
    public static boolean darkStatusBar;

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would draw its own shade over the bar, and the color given to
        // setStatusBarColor only takes effect when the window draws the bar backgrounds. For both
        // reasons the flags change before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // insets the same whether or not the bars show.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTransparent(Activity activity) {
        setTransparentStatusBar(activity);
    }

    public static void setStatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The static flag is set here and is cleared nowhere in this class.
        darkStatusBar = true;
    }

    public static void setNavigationBarLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light navigation bar bit changes; all other visibility bits keep their values.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    /** Gives the placeholder view the status bar's height, so content starts below the bar. */
    public static void applyStatusBarPadding(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that is not yet attached to a parent has no layout params and is left unchanged.
        // It is the view's height that is set, not its padding.
        if (params != null) {
            params.height = ScreenUtils2.getStatusBarHeight(activity);
            view.setLayoutParams(params);
        }
    }

    public static void setStatusBarPadding(Activity activity, View view) {
        applyStatusBarPadding(activity, view);
    }
}
