/*
 * Reads connection state from the system services of the application context, so it can be called
 * without an activity. getNetworkType maps the active network to the enum, and getNetworkOperator
 * returns the operator name.
 */
package device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.welrovik.module_base.MyApplication;

/** The device's current connection type and mobile operator. */
public final class NetworkInfo {
    public enum NetworkType { NETWORK_NONE, NETWORK_WIFI, NETWORK_2G, NETWORK_3G, NETWORK_4G, NETWORK_MOBILE }

    public static NetworkType getNetworkType() {
        Context context = MyApplication.getInstance();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Written out in full because this class shares the simple name NetworkInfo.
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network, or one still connecting, counts as NETWORK_NONE. A missing
        // ConnectivityManager does too.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        // Any other transport, for example Ethernet, is reported as NETWORK_MOBILE rather than
        // getting its own value.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_MOBILE;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.NETWORK_4G;
            // Subtypes not listed, including unknown ones and ones newer than LTE, also fall back
            // to NETWORK_MOBILE.
            default:
                return NetworkType.NETWORK_MOBILE;
        }
    }

    public static String getNetworkOperator() {
        TelephonyManager manager = (TelephonyManager) MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // Returns an empty string when the telephony service is missing.
        return manager == null ? "" : manager.getNetworkOperatorName();
    }
}
