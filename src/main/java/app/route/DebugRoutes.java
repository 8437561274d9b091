/*
 * Debug route. DEBUG_ACTIVITY_PATH resolves to "/debug/activity".
 */
package app.route;

public class DebugRoutes extends RoutePaths {

    public static final String DEBUG_PATH = "/debug";

    public static final String DEBUG_ACTIVITY_PATH = DEBUG_PATH + ACTIVITY_PATH;
}
