/*
 * Resolves one shared set of Android logger and main-thread support when the class loads, or null
 * when no main looper is found.
 */
package eventbus.components;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class AndroidComponents {
    public static final AndroidComponents components;

    static {
        // Stays null when there is no main looper or the loader fails, so callers must check
        // isAvailable before using getInstance.
        AndroidComponents availableComponents = null;
        if (AndroidComponentsLoader.isMainLooperPresent()) {
            availableComponents = AndroidComponentsLoader.createComponents();
        }
        components = availableComponents;
    }

    public final Logger logger;
    public final MainThreadSupport threadSupport;

    public AndroidComponents(Logger logger, MainThreadSupport threadSupport) {
        this.logger = logger;
        this.threadSupport = threadSupport;
    }

    public static boolean isAvailable() {
        return components != null;
    }

    public static AndroidComponents getInstance() {
        return components;
    }
}
