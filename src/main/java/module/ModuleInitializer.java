/*
 * Two hooks with no default bodies, so every module implements both, even if one of them stays
 * empty.
 */
package module;

import android.app.Application;

/**
 * A module's start-up hook, loaded by name by MyApplication: init runs on the main thread in
 * onCreate, initAsync later on a background thread.
 */
public interface ModuleInitializer {
    void init(Application app);

    void initAsync(Application app);
}
