package app.config;

import repository.Repository;
import repository.RepositoryImpl;

import token.TokenStore;
import tokenstore.TokenStoreImpl;

/**
 * Build-time settings and the process-wide shared instances. Every field is static final, so each
 * is set once when the class loads and cannot be reassigned.
 */
public final class AppConfig {
    /**
     * A compile-time constant, so code guarded by `if (DEBUG)` is left out of the build while this
     * stays false.
     */
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.welrovik.module_common";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "prod";
    public static final String SITE_TOKEN = "YOUR_SITE_KEY";
    /**
     * One repository and one token store serve the whole process. They are created when AppConfig
     * is first touched, not when they are first used.
     */
    public static final Repository repository = new RepositoryImpl();
    public static final TokenStore tokenStore = new TokenStoreImpl();

    /** Server settings of the IM SDK; a null default link leaves the SDK on its own. */
    public static final class ServerConfigHolder {
        public static String defaultLink;

        public static String getDefaultLink() {
            return defaultLink;
        }
    }
}
