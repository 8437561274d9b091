/*
 * Robolectric shadow of CrashReport's static setup methods.
 */
package com.welrovik.module_base;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Bugly's crash handler reports an uncaught exception and then ends the process: under test that would end the
 * whole test JVM instead of failing one test, and it would upload to Bugly's servers. Its start is recorded and
 * otherwise skipped.
 */
@Implements(value = CrashReport.class, isInAndroidSdk = false)
public class ShadowCrashReport {
    /**
     * Holds the app ID the app passed, for tests to check; it is volatile so reads from other
     * threads see it.
     */
    public static volatile String appId;

    @Implementation
    protected static void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
    }

    /**
     * Replaced with a no-op.
     */
    @Implementation
    protected static void setIsDevelopmentDevice(Context context, boolean development) {
    }
}
