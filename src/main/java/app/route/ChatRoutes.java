/*
 * Route strings for the chat module. Each is built from CHAT_PATH, an optional page segment and a
 * suffix taken from RoutePaths. For example, CHAT_SERVICE_PATH becomes "/chat/service", and the
 * video page becomes "/chat/social_contact_video/activity".
 */
package app.route;

public class ChatRoutes extends RoutePaths {

    public static final String CHAT_PATH = "/chat";

    public static final String CHAT_SERVICE_PATH = CHAT_PATH + SERVICE_PATH;

    public static final String CHAT_LIST_FRAGMENT_PATH = CHAT_PATH + "/list" + FRAGMENT_PATH;

    /* 社交聊天页面 */
    public static final String CHAT_SOCIAL_CONTACT_ACTIVITY_PATH = CHAT_PATH + "/social_contact" + ACTIVITY_PATH;

    /* 跳转进入聊天页面时使用的参数键 */
    public static final String JUMP_INTO_CHAT_ACTION_KEY = "jump_into_chat_act";

    /* 视频聊天页面 */
    public static final String CHAT_SOCIAL_CONTACT_VIDEO_ACTIVITY_PATH = CHAT_PATH + "/social_contact_video" + ACTIVITY_PATH;

    /* 语音聊天页面 */
    public static final String CHAT_SOCIAL_CONTACT_AUDIO_ACTIVITY_PATH = CHAT_PATH + "/social_contact_audio" + ACTIVITY_PATH;

}
