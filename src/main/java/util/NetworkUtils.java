/*
 * Static helpers. Connectivity is read through the application instance, and package facts through
 * a given Context. Failed lookups fall back to empty values instead of throwing.
 */
package util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welrovik.module_base.MyApplication;

import java.io.File;

/** The app's package facts and the device's connectivity. */
public final class NetworkUtils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The device counts as offline when there is no connectivity service or no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A missing package or version name gives an empty string, and getVersionCode gives 0 in
        // the same case.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** The file name of the installed APK. */
    public static String getApkName(Context context) {
        // Only the last path segment of sourceDir is returned.
        return new File(context.getApplicationInfo().sourceDir).getName();
    }

    public static boolean isPad(Context context) {
        // The screen size bits are ordered small, normal, large, xlarge, so this is true for large
        // and extra-large screens.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Flags 0 asks for the basic package info only. An unknown package name returns null instead
     * of throwing, and the getters above turn that null into empty values.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
