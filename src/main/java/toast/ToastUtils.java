/*
 * Static helpers over Android's Toast. Every show variant uses the application context and ends in
 * showText, which always displays the toast on the main thread. When called from another thread,
 * it posts the work to a Handler bound to the main looper, because Toast must be created on a
 * thread with a looper. The resource-id variants resolve the string first, and only showLong uses
 * LENGTH_LONG. The success, error, warning and info names change nothing but the text. The
 * Context-taking builders (text and its aliases) only create the Toast, so the caller must call
 * show() on it, on a looper thread.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.welrovik.module_base.MyApplication;

/**
 * Toasts of the app. The static show methods take a string resource or text and may be called from
 * any thread; the builders return a Toast that the caller shows.
 */
public class ToastUtils {

    public static void show(int resId) {
        // getString throws for an unknown resource id.
        showText(MyApplication.getInstance().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showText(final String text, final int duration) {
        final Context context = MyApplication.getInstance().getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            // A new Handler is created per call. Only the main looper matters, and the text and
            // duration are captured for the posted task.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, duration).show());
        }
    }

    public static void showToast(int resId) { show(resId); }
    public static void showShort(int resId) { show(resId); }
    public static void showSuccess(int resId) { show(resId); }
    public static void showSuccessRes(int resId) { show(resId); }
    public static void showFailure(int resId) { show(resId); }
    public static void showError(int resId) { show(resId); }
    public static void showErrorRes(int resId) { show(resId); }
    public static void showWarning(int resId) { show(resId); }

    public static void showLong(int resId) {
        showText(MyApplication.getInstance().getString(resId), Toast.LENGTH_LONG);
    }

    public static void showMessage(String text) { showText(text, Toast.LENGTH_SHORT); }
    public static void showSuccessText(String text) { showText(text, Toast.LENGTH_SHORT); }
    public static void showErrorText(String text) { showText(text, Toast.LENGTH_SHORT); }

    /**
     * Unlike showText, this neither switches threads nor shows the toast.
     */
    public static Toast text(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, CharSequence text) { return text(context, text, Toast.LENGTH_SHORT); }
    public static Toast makeErrorText(Context context, CharSequence text) { return text(context, text, Toast.LENGTH_SHORT); }
    public static Toast info(Context context, CharSequence text) { return text(context, text, Toast.LENGTH_SHORT); }
    public static Toast success(Context context, CharSequence text) { return text(context, text, Toast.LENGTH_SHORT); }
    public static Toast warning(Context context, CharSequence text) { return text(context, text, Toast.LENGTH_SHORT); }
    public static Toast error(Context context, CharSequence text) { return text(context, text, Toast.LENGTH_SHORT); }
}
