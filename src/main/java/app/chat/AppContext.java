package app.chat;

import android.app.Application;

/**
 * Holds the application for the chat module.
 */
public class AppContext {

    public static final AppContext instance = new AppContext();

    public Application context;

    public static AppContext getInstance() {
        return instance;
    }

    public void setContext(Application context) {
        this.context = context;
    }
}
