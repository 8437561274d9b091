/*
 * Route strings for the home module. For example, HOME_NEARBY_FRAGMENT_PATH resolves to
 * "/home/nearby/fragment".
 */
package app.route;

public class HomeRoutes extends RoutePaths {

    public static final String HOME_PATH = "/home";

    public static final String HOME_SERVICE_PATH = HOME_PATH + SERVICE_PATH;

    public static final String HOME_HOT_FRAGMENT_PATH = HOME_PATH + "/hot" + FRAGMENT_PATH;

    public static final String HOME_NEARBY_FRAGMENT_PATH = HOME_PATH + "/nearby" + FRAGMENT_PATH;
}
