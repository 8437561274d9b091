package app.share;

public final class AppConstants {

    public static final String RELEASE_BUILD_TYPE = "release";

    /**
     * Compile-time constant, inlined into callers, so changing it needs their recompilation.
     */
    public static final boolean IS_ENABLED = false;

    public static final String FACEBOOK_LOGIN_PACKAGE = "com.facebook.login";

    /** Keys of the IM, attribution and RTC services (placeholders: the IM and RTC stand-ins accept any key). */
    public static final String NIM_APP_KEY = "nim-app-key";
    public static final String APPSFLYER_DEV_KEY = "appsflyer-dev-key";
    public static final String agoraAppId = "agora-app-id";

}
