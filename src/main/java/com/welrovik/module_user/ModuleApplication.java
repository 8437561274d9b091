/*
 * Module initializer kept from shrinking by @Keep; both its synchronous and asynchronous init
 * callbacks are empty.
 */
package com.welrovik.module_user;

import android.app.Application;

import androidx.annotation.Keep;

import module.ModuleInitializer;

@Keep
public class ModuleApplication implements ModuleInitializer {

    @Override
    public void init(Application application) {
    }

    @Override
    public void initAsync(Application application) {
    }
}
