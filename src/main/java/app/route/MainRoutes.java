package app.route;

public class MainRoutes extends RoutePaths {

    public static final String MAIN_PATH = "/main";

    public static final String MAIN_SERVICE_PATH = MAIN_PATH + SERVICE_PATH;

    public static final String MAIN_ACTIVITY_PATH = MAIN_PATH + ACTIVITY_PATH;

    public static final String MAIN_SPLASH_ACTIVITY_PATH = MAIN_PATH + "/splash" + ACTIVITY_PATH;

    /** Boolean extra of the main screen: it was reached right after registration. */
    public static final String MAIN_REGISTERED_KEY = "registered";


    /**
     * Request code constant; codes used on one host must differ to tell results apart.
     */
    public static final int MAIN_REQUEST_CODE = 1001;

}
