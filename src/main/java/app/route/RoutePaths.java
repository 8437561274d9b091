/*
 * Suffix constants that the route classes append after a module prefix and page segment.
 */
package app.route;

/**
 * 路由地址
 */
public class RoutePaths {

    public static final String ACTIVITY_PATH = "/activity";
    public static final String FRAGMENT_PATH = "/fragment";
    public static final String SERVICE_PATH = "/service";

    public static final int PAGE_TYPE = 1;

}
