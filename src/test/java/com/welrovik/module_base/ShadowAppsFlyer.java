/*
 * Robolectric shadow that replaces init and start of the AppsFlyer class named in @Implements.
 */
package com.welrovik.module_base;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * AppsFlyer's init and start fetch its settings from and report the launch to AppsFlyer's servers: under test
 * that would contact an outside host. The key and the start are recorded and otherwise skipped.
 */
@Implements(className = "com.appsflyer.internal.AFa1eSDK", isInAndroidSdk = false)
public class ShadowAppsFlyer {
    /**
     * Static and volatile, so tests can read what the app passed no matter which thread wrote it.
     */
    public static volatile String devKey;
    public static volatile boolean started;

    @RealObject
    private AppsFlyerLib realObject;

    @Implementation
    protected AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        // Returning the real object keeps any calls chained after init working.
        return realObject;
    }

    @Implementation
    protected void start(Context context) {
        started = true;
    }
}
