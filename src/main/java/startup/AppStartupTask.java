/*
 * Supplies per-installation identifiers. run starts a one-off background thread that fills the
 * advertising id. getAaid returns whatever is there at the moment of the call, so callers made
 * before the fetch finishes, or where it failed, get the empty string. getDeviceId resolves lazily
 * and caches the id for the rest of the process. getAppInfo combines the package name, app version
 * and that device id into one string. run must be called after MyApplication exists, because every
 * method reads its context.
 */
package startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.welrovik.module_base.MyApplication;

import java.util.UUID;

import util.NetworkUtils;

/**
 * Start-up facts of this installation: the device id sent with requests and the advertising id,
 * which run() fetches once in the background (empty until then, or where Play services are absent).
 */
public final class AppStartupTask {
    /**
     * volatile so that the value written by the "aaid" thread becomes visible to callers on other
     * threads.
     */
    private static volatile String aaid = "";
    private static String deviceId;

    public static void run() {
        final Context context = MyApplication.getInstance().getApplicationContext();
        // getAdvertisingIdInfo blocks and may not be called on the main thread, hence the separate
        // thread.
        new Thread(() -> {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (info != null && info.getId() != null) {
                    aaid = info.getId();
                }
            } catch (Throwable ignored) {
            }
        }, "aaid").start();
    }

    public static String getAaid() {
        return aaid;
    }

    /** ANDROID_ID, or an id made once for this installation where the system gives none. */
    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            Context context = MyApplication.getInstance().getApplicationContext();
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                // The generated id is saved in preferences, so it stays the same across launches
                // until the app's data is cleared.
                SharedPreferences prefs = context.getSharedPreferences("app_startup", Context.MODE_PRIVATE);
                id = prefs.getString("device_id", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    prefs.edit().putString("device_id", id).apply();
                }
            }
            deviceId = id;
        }
        return deviceId;
    }

    /** Package, version and device id, sent with a purchase for verification. */
    public static String getAppInfo() {
        Context context = MyApplication.getInstance().getApplicationContext();
        // For example, package a.b, version 1.2, code 12 and id x give "a.b/1.2_12/x".
        return context.getPackageName() + "/" + NetworkUtils.getVersionName(context) + "_"
                + NetworkUtils.getVersionCode(context) + "/" + getDeviceId();
    }
}
