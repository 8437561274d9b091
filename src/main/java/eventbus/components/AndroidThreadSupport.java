/*
 * Ties EventBus main-thread checks and posting to the Android main looper.
 */
package eventbus.components;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

public class AndroidThreadSupport implements MainThreadSupport {
    @Override
    public boolean isMainThread() {
        // myLooper is null on a thread without a looper, so such a thread counts as not main.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }
}
