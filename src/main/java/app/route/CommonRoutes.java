/*
 * Route strings for shared screens. For example, the web page resolves to "/common/web/activity".
 */
package app.route;

public class CommonRoutes extends RoutePaths {

    public static final String COMMON_PATH = "/common";

    public static final String COMMON_WEB_ACTIVITY_PATH = COMMON_PATH + "/web" + ACTIVITY_PATH;

    public static final String COMMON_VIDEO_PLAYER_ACTIVITY_PATH = COMMON_PATH + "/videoPlayer" + ACTIVITY_PATH;

    /**
     * The two key strings are plain names with no path prefix.
     */
    public static final String GO_TO_VIDEO_PLAYER_VIDEO_URL_KEY = "go_to_video_player_video_url";
    public static final String GO_TO_VIDEO_PLAYER_COVER_URL_KEY = "go_to_video_player_cover_url";
}
