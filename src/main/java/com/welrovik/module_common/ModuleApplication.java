/*
 * Sets up the common module's libraries when the app starts. The init hook only starts the router.
 * The initAsync hook prepares the token store and gives the picture-selection library its app
 * adapter.
 */
package com.welrovik.module_common;

import android.app.Application;

import androidx.annotation.Keep;

import com.luck.picture.lib.app.PictureAppMaster;

import router.RouterHelper;

import app.config.AppConfig;

import module.ModuleInitializer;

import picker.PictureAppAdapter;

@Keep
public class ModuleApplication implements ModuleInitializer {
    @Override
    public void init(final Application app) {
        initARouter(app);
    }

    private void initARouter(Application app) {
        RouterHelper.init(app);
    }

    @Override
    public void initAsync(Application app) {
        AppConfig.tokenStore.init(app);
        initPictureLibrary(app);
    }

    private void initPictureLibrary(Application app) {
        PictureAppMaster.getInstance().setApp(new PictureAppAdapter());
    }

}
