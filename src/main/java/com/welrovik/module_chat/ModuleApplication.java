/*
 * Sets up the chat module when the host application starts. Chat initialization runs in every
 * process, while AppsFlyer attribution tracking is initialized and started only in the main
 * process, with a listener that ignores all of its callbacks. The asynchronous hook does nothing.
 */
package com.welrovik.module_chat;

import android.app.Application;

import androidx.annotation.Keep;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.netease.nimlib.sdk.util.NIMUtil;

import module.ModuleInitializer;

import app.share.AppConstants;

import app.chat.ChatInitializer;

import java.util.Map;

@Keep
public class ModuleApplication implements ModuleInitializer {

    private void initAppsFlyerInApplication(Application application) {
        // Each callback is left empty, so conversion and attribution results arrive but nothing
        // acts on them.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {

            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {

                // Must be overridden, can be left blank
            }

            @Override
            public void onAttributionFailure(String errorMessage) {

                // Must be overridden, can be left blank
            }
        };

        // init must come before start. It registers the dev key from shared constants together
        // with the listener above.
        AppsFlyerLib.getInstance().init(AppConstants.APPSFLYER_DEV_KEY, conversionListener, application);
        AppsFlyerLib.getInstance().start(application);
    }

    @Override
    public void init(Application application) {
        ChatInitializer.getInstance().init(application);
        // Every process of the app runs Application init. This check keeps attribution tracking to
        // the main process, while the chat layer above is set up in all of them.
        if (NIMUtil.isMainProcess(application)) {
            initAppsFlyerInApplication(application);
        }
    }

    @Override
    public void initAsync(Application context) {
    }
}
