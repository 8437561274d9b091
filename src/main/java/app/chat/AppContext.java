/*
 * Singleton whose setContext accepts the application but stores nothing, so every call leaves the
 * instance unchanged.
 */
package app.chat;

import android.app.Application;

/**
 * Where the chat module hands over the application; nothing reads it back.
 */
public class AppContext {

    public static final AppContext instance = new AppContext();

    public static AppContext getInstance() {
        return instance;
    }

    public void setContext(Application context) {
    }
}
