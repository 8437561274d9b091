// Stand-in for the listener type of Xiaomi's install-referrer library (com.miui.referrer:homereferrer, not served).
// AppsFlyer names it in a class that the JVM verifies; with no GetAppsReferrerClient present AppsFlyer skips that
// referrer, as on a device without the Xiaomi store.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
