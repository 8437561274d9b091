/*
 * Implements the module initializer hooks with empty bodies, so neither synchronous nor
 * asynchronous startup does any work here.
 */
package com.welrovik.module_home;

import android.app.Application;

import androidx.annotation.Keep;

import module.ModuleInitializer;

/**
 * ModuleInitializer 实现类
 */
@Keep
public class ModuleApplication implements ModuleInitializer {

    @Override
    public void init(final Application application) {
    }

    @Override
    public void initAsync(Application application) {
    }
}
