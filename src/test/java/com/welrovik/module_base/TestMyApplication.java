package com.welrovik.module_base;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric creates a new Application per test, but ARouter (and the IM stand-in) keep static state, and the backend
 * stand-in serves every test from a fresh state (init flag, context,
 * route tables): clear it so that MyApplication.onCreate's ARouter.init(this) runs again for this test's Application.
 * (ARouter.getInstance().destroy() does this only after openDebug(), and keeps the interceptor-init flag.)
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            setStatic(Class.forName("com.alibaba.android.arouter.launcher.ARouter"), "hasInit");
            setStatic(Class.forName("com.alibaba.android.arouter.core.InterceptorServiceImpl"), "interceptorHasInit");
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            com.netease.nimlib.sdk.NIMClient.reset();
            backend.BackendServer.start();
            backend.BackendServer.reset();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }

    private static void setStatic(Class<?> c, String name) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.setBoolean(null, false);
    }
}
