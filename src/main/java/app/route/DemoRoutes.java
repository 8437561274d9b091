/*
 * Route strings for the demo screens. Each joins DEMO_PATH, a page segment and the RoutePaths
 * suffix for its kind. For example, DEMO_USER_PROFILE_TWO_ACTIVITY_PATH becomes
 * "/demo/user/profile/two/activity" and DEMO_HOME_FRAGMENT_PATH becomes "/demo/home/fragment".
 * Several paths share the "/demo/user/profile" stem, so each one must keep its full segment to
 * stay distinct.
 */
package app.route;

public class DemoRoutes extends RoutePaths {

    public static final String DEMO_PATH = "/demo";

    public static final String DEMO_SERVICE_PATH = DEMO_PATH + SERVICE_PATH;

    public static final String DEMO_ENTER_ACTIVITY_PATH = DEMO_PATH + "/enter" + ACTIVITY_PATH;

    public static final String DEMO_API_ACTIVITY_PATH = DEMO_PATH + "/api" + ACTIVITY_PATH;

    /**
     * The missing spaces around the plus signs change nothing. This still resolves to
     * "/demo/pull_refresh/activity".
     */
    public static final String DEMO_PULL_REFRESH_ACTIVITY_PATH = DEMO_PATH+ "/pull_refresh" + ACTIVITY_PATH;

    public static final String DEMO_PICTURE_SELECTOR_ACTIVITY_PATH = DEMO_PATH + "/picture_selector" + ACTIVITY_PATH;

    public static final String DEMO_PERMISSION_ACTIVITY_PATH = DEMO_PATH + "/permission" + ACTIVITY_PATH;

    public static final String DEMO_AUTO_SIZE_ACTIVITY_PATH = DEMO_PATH + "/auto_size" + ACTIVITY_PATH;

    public static final String DEMO_AVATAR_ACTIVITY_PATH = DEMO_PATH + "/avatar" + ACTIVITY_PATH;

    public static final String DEMO_PARAM_ACTIVITY_PATH = DEMO_PATH + "/param" + ACTIVITY_PATH;

    public static final String DEMO_TOAST_ACTIVITY_PATH = DEMO_PATH + "/toast" + ACTIVITY_PATH;

    public static final String DEMO_CALL_ACTIVITY_PATH = DEMO_PATH + "/call" + ACTIVITY_PATH;

    public static final String DEMO_USER_PROFILE_ACTIVITY_PATH = DEMO_PATH + "/user/profile" + ACTIVITY_PATH;

    public static final String DEMO_USER_PROFILE_TWO_ACTIVITY_PATH = DEMO_PATH + "/user/profile/two" + ACTIVITY_PATH;

    public static final String DEMO_VIEW_PAGER_ACTIVITY_PATH = DEMO_PATH + "/view_pager"+ACTIVITY_PATH;

    /**
     * Each slash-separated word becomes its own path level: "/demo/one/fragment/manager/activity".
     */
    public static final String DEMO_ONE_FRAGMENT_MANAGER_ACTIVITY_PATH = DEMO_PATH + "/one/fragment/manager" + ACTIVITY_PATH;

    public static final String DEMO_HOME_FRAGMENT_PATH = DEMO_PATH + "/home"+FRAGMENT_PATH;

    public static final String DEMO_MY_FRAGMENT_PATH = DEMO_PATH + "/my"+FRAGMENT_PATH;

}
