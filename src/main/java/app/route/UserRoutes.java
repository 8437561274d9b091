/*
 * Route strings and extra keys for the user module. Paths join USER_PATH, a page segment and a
 * RoutePaths suffix. For example, USER_REGISTER_STEP1_ACTIVITY_PATH becomes
 * "/user/register/step1/activity".
 */
package app.route;

public class UserRoutes extends RoutePaths {

    public static final String USER_PATH = "/user";

    public static final String USER_SERVICE_PATH = USER_PATH + SERVICE_PATH;

    public static final String USER_MINE_FRAGMENT_PATH = USER_PATH + "/mine" + FRAGMENT_PATH;

    public static final String USER_SIGN_IN_ACTIVITY_PATH = USER_PATH + "/sign_in" + ACTIVITY_PATH;

    /**
     * A fully qualified class name rather than a route, so it is not built from USER_PATH. It must
     * be updated by hand if that class moves or is renamed.
     */
    public static final String SIGN_IN_ACTIVITY_CLASS_NAME = "com.welrovik.module_user.activity.SignInActivity";

    public static final String USER_REGISTER_STEP1_ACTIVITY_PATH = USER_PATH + "/register/step1" + ACTIVITY_PATH;
    public static final String USER_REGISTER_STEP2_ACTIVITY_PATH = USER_PATH + "/register/step2" + ACTIVITY_PATH;

    /**
     * The three login routes differ only in their last segment, for example
     * "/user/login/vip/activity".
     */
    public static final String USER_LOGIN_ACCOUNT_ACTIVITY_PATH = USER_PATH + "/login/account" + ACTIVITY_PATH;
    public static final String USER_LOGIN_DIAMOND_ACTIVITY_PATH = USER_PATH + "/login/diamond" + ACTIVITY_PATH;
    public static final String USER_LOGIN_VIP_ACTIVITY_PATH = USER_PATH + "/login/vip" + ACTIVITY_PATH;

    public static final String USER_REPORT_ACTIVITY_PATH = USER_PATH + "/report" + ACTIVITY_PATH;

    public static final String USER_DETAIL_ACTIVITY_PATH = USER_PATH + "/detail" + ACTIVITY_PATH;

    public static final String USER_PAY_ACTIVITY_PATH = USER_PATH + "/pay" + ACTIVITY_PATH;

    public static final String USER_SYSTEM_NOTIFY_ACTIVITY_PATH = USER_PATH + "/systemNotify" + ACTIVITY_PATH;

    /**
     * These keys are bare names with no path prefix, so they must stay unique among the extras a
     * screen reads.
     */
    public static final String USER_STRING_ID_KEY = "userStringId";
    public static final String POSITION_KEY = "position";
    public static final String GOODS_KEY = "goods";
    public static final String PRIMITIVE_KEY = "primitive";

}
