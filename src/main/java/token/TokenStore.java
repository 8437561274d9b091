/*
 * Contract for an object bound once to the running Application instance.
 */
package token;

import android.app.Application;

/** The process-wide token store held by AppConfig, bound to the application on start. */
public interface TokenStore {
    void init(Application app);
}
