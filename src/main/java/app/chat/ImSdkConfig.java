/*
 * Builds the NIM SDK options for this app and starts the SDK with them. initSdk fills one
 * SDKOptions object: configureStatusBar first writes its notification settings, then
 * getExternalCachePath, buildMixPushConfig, buildServerAddresses and getAppKey each supply one
 * field, and last the finished options go to NIMClient.init. buildLoginInfo is separate from that
 * path: it reads the IM account and token from SessionManager for a later login. Every method is
 * static and the class holds no fields, so calls share no state beyond the options object passed
 * between them.
 */
package app.chat;

import app.share.AppConstants;
import app.config.AppConfig;
import app.core.SessionManager;
import app.res.ResourceIds;
import router.RouterHelper;
import utils.ScreenUtils2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;

/**
 * 网易云信（NIM IM SDK）初始化配置助手类。
 * <p>
 * 负责 SDK 选项(SDKOptions)的完整构建, 包括:
 * <ul>
 *   <li><b>外部缓存路径</b> — 调用 getExternalCachePath() 解析 IM SDK 根目录</li>
 *   <li><b>消息通知自定义</b> — makeNotifyContent 通过 ChatNotifyUtils 生成可读的通知摘要</li>
 *   <li><b>APP 密钥</b> — 从 AppConstants.NIM_APP_KEY 获取</li>
 *   <li><b>登录信息构建</b> — buildLoginInfo() 从 SessionManager 读取账号凭据</li>
 *   <li><b>服务器地址</b> — 默认链接 / LBS 节点 / NOS 上传地址</li>
 *   <li><b>缩略图大小</b> — 基于屏幕宽度计算 (宽度的 0.515625)</li>
 *   <li><b>{@link #buildMixPushConfig()}</b> — Firebase Cloud Messaging 混合推送配置</li>
 * </ul>
 * <p>
 * <b>进程控制:</b>SDK 初始化支持异步模式 (options.asyncInitSDK = true)。
 * <p>
 * <b>通知样式:</b>通知灯为绿色。
 *
 * @see AppConfig.ServerConfigHolder
 * @see AppConstants#NIM_APP_KEY
 */
public class ImSdkConfig {

    /**
     * Prefers the canonical path of the app's external cache directory. When that directory is
     * null, or resolving its canonical form throws IOException (the trace is printed and the
     * exception swallowed), the variable stays null and the fallback below is used. The fallback
     * always contains a slash, so the result is never null or empty.
     */
    public static String getExternalCachePath(Context context) {
        String userCurrentAvatarPath = null;
        try {
            // 获取外部缓存路径
            if (context.getExternalCacheDir() != null) {
                userCurrentAvatarPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // TextUtils.isEmpty covers both the null left by a failed lookup and an empty path. The
        // fallback joins the external storage root and the package name, so a root R and package P
        // give R/P.
        if (TextUtils.isEmpty(userCurrentAvatarPath)) {
            // 回退到外部存储目录下以包名命名的路径
            userCurrentAvatarPath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }
        return userCurrentAvatarPath;
    }

    /**
     * The context is ignored; the key comes from AppConstants and is assigned to options.appKey in
     * initSdk.
     */
    public static String getAppKey(Context context) {
        return AppConstants.NIM_APP_KEY;
    }

    /**
     * Returns null unless both the IM account and token held by SessionManager are non-null and
     * non-empty, so callers must check for null before logging in. An account with no token yields
     * null, never a LoginInfo with one blank part.
     */
    public static LoginInfo buildLoginInfo() {
        String account = SessionManager.getInstance().getImAccount();
        String token = SessionManager.getInstance().getImToken();
        LoginInfo info = null;
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            info = new LoginInfo(account, token);
        }
        return info;
    }

    /**
     * Only defaultLink varies, read from AppConfig.ServerConfigHolder; every other address is a
     * fixed string. nosSupportHttps is switched on alongside the file-storage upload and download
     * addresses.
     */
    public static ServerAddresses buildServerAddresses() {
        ServerAddresses serverAddresses = new ServerAddresses();
        serverAddresses.defaultLink = AppConfig.ServerConfigHolder.getDefaultLink();
        serverAddresses.lbs = "https://lbs.netease.im/lbs/conf.jsp";
        serverAddresses.nosUploadLbs = "http://wannos.127.net/lbs";
        serverAddresses.nosUploadDefaultLink = "https://nosup-hz1.127.net";
        serverAddresses.nosDownloadUrlFormat = "{bucket}-nosdn.netease.im/{object}";
        serverAddresses.nosUpload = "nosup-hz1.127.net";
        serverAddresses.nosSupportHttps = true;
        return serverAddresses;
    }

    public static void initSdk(Context context) {
        SDKOptions options = new SDKOptions();
        // configureStatusBar only writes options.statusBarNotificationConfig, and no later step
        // touches that field, so its settings reach init unchanged.
        configureStatusBar(options);
        // SDK files live in a fixed subdirectory of the path from getExternalCachePath. The
        // thumbnail size set next is the screen width times 0.515625, truncated by the int cast: a
        // width of 1080 gives 556.875, stored as 556.
        options.sdkStorageRootPath = getExternalCachePath(context) + "/brightchat";
        // 预下载附件缩略图
        options.preloadAttach = true;
        // 配置附件缩略图的尺寸大小。
        options.thumbnailSize = (int) (ScreenUtils2.getScreenWidth(context) * 0.515625);
        // 配置自定义的消息通知文案
        options.messageNotifierCustomization = new MessageNotifierCustomization() {
            @Override
            public String makeNotifyContent(String nick, IMMessage message) {
                // The notification body comes from ChatNotifyUtils, built from the message type,
                // attachment and text content; the nick argument is not used. When the captured
                // context is null, an empty string is returned instead.
                return context != null ? ChatNotifyUtils.getMessageDigest(message.getMsgType(), message.getAttachment(), message.getContent()) : "";
            }

            @Override
            public String makeTicker(String nick, IMMessage message) {
                return null;
            }

            @Override
            public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
                // Revoked messages get an empty tip whoever revoked them; revokeAccount and item
                // are not read.
                return "";
            }
        };
        // 启用已读回执
        options.sessionReadAck = true;
        // 启用动图缩略图
        options.animatedImageThumbnailEnabled = true;
        // 异步初始化 SDK
        options.asyncInitSDK = true;
        // 不使用精简 IM 模式
        options.reducedIM = false;
        // 不检查 Manifest 配置
        options.checkManifestConfig = false;
        // 启用群消息已读回执
        options.enableTeamMsgAck = true;
        // 撤回消息计入未读数计算
        options.shouldConsiderRevokedMessageUnreadCount = true;
        // 第三方推送配置
        options.mixPushConfig = buildMixPushConfig();
        // 登录自定义标签
        options.loginCustomTag = "brightchat_login_custom";
        // 不使用日志组件XLog
        options.useXLog = false;
        // 置顶会话消息通知栏提醒
        options.notifyStickTopSession = true;
        // 禁止 SDK 唤醒
        options.disableAwake = true;
        // 服务器地址配置
        options.serverConfig = buildServerAddresses();
        // The app key is the last option set before init. The login-info argument passed to
        // NIMClient.init is null, so buildLoginInfo's result is not handed over at startup.
        options.appKey = getAppKey(context);
        // 配置完成，调用 SDK 的初始化函数。
        NIMClient.init(context, null, options);
    }

    /**
     * Builds a new StatusBarNotificationConfig and stores it in the given options, replacing any
     * config already there.
     */
    public static void configureStatusBar(SDKOptions options) {
        StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
        // The entrance activity is looked up through the router by path. If the route is unknown
        // or has no destination class, notificationEntrance keeps its default. The cast is
        // unchecked, so the route's destination must be an Activity subclass.
        RouteMeta meta = RouterHelper.getInstance().findRouteMeta("/main/splash/activity");
        if (meta != null && meta.getDestination() != null) {
            statusBarNotificationConfig.notificationEntrance = (Class<? extends Activity>) meta.getDestination();
        }
        statusBarNotificationConfig.notificationSmallIconId = ResourceIds.CommonIds.common_icon_logo;
        statusBarNotificationConfig.notificationColor = Color.WHITE;
        statusBarNotificationConfig.notificationFoldStyle = NotificationFoldStyle.EXPAND;
        // Notifications still appear during the do-not-disturb period.
        statusBarNotificationConfig.downTimeEnableNotification = true;
        statusBarNotificationConfig.ledARGB = Color.GREEN;
        // The LED blinks 1000 ms on and 1500 ms off, a 2500 ms cycle.
        statusBarNotificationConfig.ledOnMs = 1000;
        statusBarNotificationConfig.ledOffMs = 1500;
        statusBarNotificationConfig.showBadge = true;
        statusBarNotificationConfig.notificationExtraType = NotificationExtraTypeEnum.MESSAGE;
        options.statusBarNotificationConfig = statusBarNotificationConfig;
    }

    /**
     * Only the FCM certificate name is set; no other push channel is configured by this method.
     */
    public static MixPushConfig buildMixPushConfig() {
        MixPushConfig config = new MixPushConfig();
        config.fcmCertificateName = "brightchat_fcm";
        return config;
    }
}
