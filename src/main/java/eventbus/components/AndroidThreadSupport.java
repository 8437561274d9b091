package eventbus.components;

import android.os.Looper;

import eventbus.EventBusHelper;
import eventbus.HandlerPoster;
import eventbus.Poster;
import eventbus.ThreadSupport;

/**
 * Main-thread checks and posting both go through the Android main looper.
 */
public class AndroidThreadSupport implements ThreadSupport {
    @Override
    public boolean isMainThread() {
        // A thread with no looper gets null here, so it is never treated as main.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public Poster createPoster(EventBusHelper eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }
}
