/*
 * Thin singleton wrapper over ARouter that gives the app several names for one action. init must
 * run with the Application before any other call, since every method goes through
 * ARouter.getInstance(). build, route and buildUri return a Postcard for the caller to navigate
 * with. navigation, getService and findService all look up a provider by class. findRoute and its
 * two aliases resolve a path without navigating.
 */
package router;

import android.app.Application;
import android.net.Uri;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

/** The app's names for ARouter. */
public final class RouterHelper {
    private static final RouterHelper INSTANCE = new RouterHelper();

    private RouterHelper() {
    }

    public static void init(Application app) {
        ARouter.init(app);
    }

    public static RouterHelper getInstance() {
        return INSTANCE;
    }

    public static RouterHelper get() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public Postcard route(String path) {
        return build(path);
    }

    public Postcard buildUri(Uri uri) {
        return ARouter.getInstance().build(uri);
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T getService(Class<? extends T> service) {
        return navigation(service);
    }

    public <T> T findService(Class<? extends T> service) {
        return navigation(service);
    }

    /** The route registered for path (destination filled in), or null when there is none. */
    public RouteMeta findRoute(String path) {
        Postcard postcard = build(path);
        try {
            LogisticsCenter.completion(postcard);
            return postcard;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public RouteMeta findRouteMeta(String path) {
        return findRoute(path);
    }

    public RouteMeta getRouteMeta(String path) {
        return findRoute(path);
    }
}
