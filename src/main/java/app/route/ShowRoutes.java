/*
 * Show module routes: "/show/service" and "/show/fragment".
 */
package app.route;

public class ShowRoutes extends RoutePaths {

    public static final String SHOW_PATH = "/show";

    public static final String SHOW_SERVICE_PATH = SHOW_PATH + SERVICE_PATH;

    public static final String SHOW_FRAGMENT_PATH = SHOW_PATH + FRAGMENT_PATH;
}
