/*
 * Gathers facts about the running app and device into a text report, and wraps package manager and
 * settings intents in static helpers that hold no state. getDeviceInfo reads version data through
 * NetworkUtils, build constants from BuildConfig, the id from AppStartupTask, and ROM and network
 * data from RomInfo and NetworkInfo, then joins them as key:value lines. isPackageInstalled and
 * launchApp turn failures into false, openDevelopmentSettings swallows them, and
 * openAppSettingsFor lets them reach the caller.
 */
package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import app.config2.BuildConfig;

import startup.AppStartupTask;

import device.NetworkInfo;
import util.NetworkUtils;
import device.RomInfo;

import java.util.List;
import java.util.Locale;

public class AppInfoUtils {
    /**
     * 获取deviceInfo
     */
    public static String getDeviceInfo(Context context) {
        // Each entry is a key:value line ending in a newline, except the final network_operator
        // line, so the report has no trailing newline.
        StringBuilder sb = new StringBuilder();

        String versionName = NetworkUtils.getVersionName(context);
        int versionCode = NetworkUtils.getVersionCode(context);
        int build = android.os.Build.VERSION.SDK_INT;
        String osVersion = android.os.Build.VERSION.RELEASE;

        String os;
        // Tablets get their own label: release 13 yields os:Android Pad 13 instead of os:Android
        // 13.
        if (NetworkUtils.isPad(context)) {
            os = "Android Pad " + osVersion;
        } else {
            os = "Android " + osVersion;
        }

        String device = android.os.Build.MODEL;

        sb.append("ApkName:").append(NetworkUtils.getApkName(context)).append("\n");
        sb.append("debug:").append(BuildConfig.DEBUG).append("\n");
        sb.append("BuildType:").append(BuildConfig.BUILD_TYPE).append("\n");
        sb.append("Flavor:").append(BuildConfig.FLAVOR).append("\n");
        sb.append("Aaid:").append(AppStartupTask.getAaid()).append("\n");

        // lang
        sb.append("Language:").append(Locale.getDefault().getLanguage()).append("\n");

        // app version
        sb.append("versionCode:").append(versionCode).append("\n");
        sb.append("versionName:").append(versionName).append("\n");

        // device
        sb.append("build:").append(build).append("\n");
        sb.append("os:").append(os).append("\n");
        sb.append("device:").append(device).append("\n");

        // rom
        sb.append("rom:").append(RomInfo.getInstance().getName())
                .append(" / ").append(RomInfo.getInstance().getVersion()).append("\n");

        // network
        sb.append("network:");
        NetworkInfo.NetworkType networkType = NetworkInfo.getNetworkType();
        // An enum value with no case here appends nothing, leaving network: with an empty value;
        // the newline after the switch is still added.
        switch (networkType) {
            case NETWORK_NONE:
                sb.append("none");
                break;

            case NETWORK_WIFI:
                sb.append("WiFi");
                break;

            case NETWORK_2G:
                sb.append("2G");
                break;

            case NETWORK_3G:
                sb.append("3G");
                break;

            case NETWORK_4G:
                sb.append("4G");
                break;

            case NETWORK_MOBILE:
                sb.append("Mobile");
                break;
        }

        sb.append("\n");

        // network operator
        sb.append("network_operator:").append(NetworkInfo.getNetworkOperator());

        return sb.toString();
    }

    /**
     * 判断应用是否已安装
     */
    public static boolean isPackageInstalled(Context context, String packgeName) {
        // Scans the whole list and returns at the first exact, case-sensitive name match. Any
        // exception, including one from the package manager, is swallowed and reported as not
        // installed.
        try {
            List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String str1 = pinfo.get(i).packageName;
                    if (str1.equals(packgeName)) {
                        return true;
                    }
                }
            }
        }
        catch (Exception e) {

        }

        return false;
    }

    /**
     * 应用信息界面
     */
    public static void openAppSettings(Activity activity) {
        openAppSettingsFor(activity, activity.getPackageName());
    }

    public static void openAppSettingsFor(Activity activity, String packageName) {
        // The package: scheme plus the bare name, e.g. package:com.example.app, picks which app's
        // details screen opens. startActivity is not guarded, so a missing handler throws to the
        // caller.
        final Uri uri = Uri.parse("package:" + packageName);
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
    }

    /**
     * 开发人员选项
     */
    public static void openDevelopmentSettings(Activity activity) {
        // Three intents are tried in order, and the first that starts returns at once. A later one
        // is tried only when the earlier startActivity threw; if all three fail, nothing is shown
        // and nothing is reported.
        try {
            String ACTION_APP_DEVELOPMENT_SETTINGS = "android.settings.APPLICATION_DEVELOPMENT_SETTINGS";
            activity.startActivity(new Intent(ACTION_APP_DEVELOPMENT_SETTINGS));
            return;
        } catch (Exception ex) {
        }

        try {
            // This attempt names the settings app's development screen directly by component
            // instead of relying on action resolution.
            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.DevelopmentSettings");
            Intent localIntent = new Intent();
            localIntent.setComponent(cn);
            localIntent.setAction("android.intent.action.View");
            activity.startActivity(localIntent);
            return;
        } catch (Exception localException) {
        }

        try {
            Intent alibcIntent = new Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
            activity.startActivity(alibcIntent);
        } catch (Exception localException) {
        }
    }

    /**
     * 启动已安装的应用
     */
    public static boolean launchApp(Context context, String packageName) {
        try {
            // Builds the MAIN/LAUNCHER intent a home screen uses, limited to the package.
            // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
            Intent localIntent = new Intent("android.intent.action.MAIN");
            localIntent.addCategory("android.intent.category.LAUNCHER");
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setPackage(packageName);
            List<ResolveInfo> localList = context.getPackageManager().queryIntentActivities(localIntent, 0);
            // With several launcher entries, the first resolved one is started through an explicit
            // component. An empty result, an unknown package or any exception yields false.
            if (localList.size() > 0) {
                ActivityInfo localActivityInfo = localList.get(0).activityInfo;
                String str1 = localActivityInfo.packageName;
                String str2 = localActivityInfo.name;

                ComponentName localComponentName = new ComponentName(str1, str2);
                localIntent.setComponent(localComponentName);

                context.startActivity(localIntent);
                return true;
            }
        }
        catch (Exception e) {

        }

        return false;
    }
}
