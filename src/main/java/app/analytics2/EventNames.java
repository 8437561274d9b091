/*
 * Defines the event-name strings that EventTracker passes both to Firebase Analytics and, as the
 * event-name field, to the server report. A value here is the name the event carries in both
 * places, so changing it renames the event for anything that reads those reports, even if the Java
 * constant name stays the same. Case is kept exactly as written, as in visitor_Unlock or
 * page_to_VIP.
 */
package app.analytics2;

public class EventNames {

    public static final String chatVoiceCall = "chat_voice_call";   // 聊天页语音通话
    public static final String chatVideoCall = "chat_video_call";    // 聊天页面视频通话
    public static final String chatCallBack = "chat_call_back";    // 聊天回拨
    public static final String straVideoPick = "stra_video_pick";   // 策略视频直接挑 15S
    public static final String straVideo15s = "stra_15s_video";
    public static final String straVip15s = "stra_15s_vip";            // 策略 15S(vip)
    public static final String chatMapStra = "chat_map_stra";        // 聊天挑挑 15s
    public static final String straVoice = "stra_voice";                    // 策略语音
    public static final String mineVip = "mine_vip";
    public static final String visitorPhoto = "visitor_photo";          // 访客换图
    public static final String systemVip = "system_vip";    // 系统会话 vip 打点
    public static final String showHi = "show_hi";
    public static final String showVoice = "show_voice";
    public static final String showVideo = "show_video";
    public static final String visitorUnlock = "visitor_Unlock";
    public static final String paymentThinkAgain = "payment_thinkagain";

    /**
     * Constants other than pageToVip and pageToDiamond, like this one, go through the generic
     * branch of logEventWithIds and are logged with an empty source.
     */
    public static final String userVideoCall = "user_video_call";
    public static final String hotHiMany = "hot_hi_many";
    public static final String chatGiftDiamond = "chat_gift_dia";
    public static final String chatGiftSend = "chat_gift_send";
    public static final String mineDiamond = "mine_diamond";
    /**
     * Logged by logPurchase to Firebase only, with goods_id and money as params and no server
     * report.
     */
    public static final String initiatePurchase = "initiate_purchase";
    public static final String purchase = "purchase";
    /**
     * Holds the same string as paymentThinkAgain, so events logged under either constant arrive
     * under one event name.
     */
    public static final String paymentThinkAgain2 = "payment_thinkagain";
    public static final String sayHi = "say_hi";
    public static final String receiveStrategyMessage = "receive_strategy_message";
    public static final String readStrategyMessage = "read_strategy_message";
    public static final String receiveQaMessage = "receive_QA_message";
    public static final String readQaMessage = "read_QA_message";
    public static final String answerQaMessage = "answer_QA_message";
    /**
     * logEventWithIds handles this value specially: it is sent only while a VIP source is pending,
     * and that source is attached to it.
     */
    public static final String pageToVip = "page_to_VIP";
    public static final String slideShow = "slide_show";
    /**
     * Works like pageToVip, but is paired with the pending source set through setDiamondSource.
     */
    public static final String pageToDiamond = "page_to_diamond";
    public static final String loadMoreHot = "load_more_hot";
    public static final String refreshHot = "refresh_hot";
    public static final String receive15sVideo = "receive_15S_video";
    public static final String answer15sVideo = "answer_15S_video";
    public static final String receiveCoverVideo = "receive_cover_video";
    public static final String answerCoverVideo = "answer_cover_video";
    public static final String receiveNormalVideo = "receive_normal_video";
    public static final String answerNormalVideo = "answer_normal_video";
    public static final String straViCovPic = "stra_vi_cov_pic";
    public static final String chatTextBlockingBar = "chat_text_blocking_bar";
    public static final String hotCountry = "hot_country";
    public static final String hotHi = "hot_hi";
    public static final String userAlbum = "user_abulm";
    public static final String userVideo = "user_video";
    public static final String userHi = "user_hi";
    /**
     * Holds the same string as userVideoCall, so the two cannot be told apart once logged.
     */
    public static final String userVideoCall2 = "user_video_call";

    public static final String chatTextVip = "chat_text_vip";
}
