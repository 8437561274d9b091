/*
 * Implements ARouter's NavigationCallback so that only a route's arrival has an effect, notifying
 * the ActivityManager2 singleton; found, lost and interrupted routes do nothing.
 */
package app.navigation;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import manager.ActivityManager2;

public class ArrivalNavigationCallback implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {
        ActivityManager2.getInstance().onRouteArrived();
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
