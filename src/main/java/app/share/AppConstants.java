package app.share;

public final class AppConstants {

    public static final String RELEASE_BUILD_TYPE = "release";

    /**
     * Compile-time constant, inlined into callers, so changing it needs their recompilation.
     */
    public static final boolean IS_ENABLED = false;

    public static final String FACEBOOK_LOGIN_PACKAGE = "com.facebook.login";

}
