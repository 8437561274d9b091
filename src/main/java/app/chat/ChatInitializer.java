/*
 * Brings up the chat layer for the app. getInstance lazily creates one shared ChatInitializer, and
 * init keeps the Application as its context and configures the IM SDK through ImSdkConfig in every
 * process. Everything else runs only in the main process, in this order: set the app context, run
 * startup tasks, switch off the SDK's own notifications, install the message filter, the locale
 * receiver and the custom attachment parser, then start ChatKit. Last it wires up the notifiers,
 * the activity trackers, the download manager and the custom-notification observer.
 */
package app.chat;

import android.app.Application;
import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.util.NIMUtil;

import app.media.DownloadManager;
import app.rtc.ActivityTracker;
import app.rtc.CustomNotifier;
import startup.AppStartupTask;
import chat.attachment.AttachmentParser;
import floatwindow.ChatKit;

public class ChatInitializer {

    public static ChatInitializer instance;

    public Context context = null;

    public static ChatInitializer getInstance() {
        if (instance == null) {
            synchronized (ChatInitializer.class) {
                if (instance == null) {
                    instance = new ChatInitializer();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        context = application;
        ImSdkConfig.initSdk(application);
        //主进程做个初始化
        if (NIMUtil.isMainProcess(application)) {

            AppContext.getInstance().setContext(application);
            AppStartupTask.run();

            // 注销掉消息提醒
            NIMClient.toggleNotification(false);

            //注册消息拦截
            ChatNotifyUtils.registerMessageFilter();

            // 监听语言切换
            ChatNotifyUtils.registerLocaleReceiver(application);

            //注册自定义消息附件解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new AttachmentParser());

            ChatKit.init(application, false);

            //消息提醒
            MessageNotifier.getInstance().init(application);
            // getInstance builds MessageNotifier2 here, and its constructor looks up routed
            // activity classes for its exclusion list, so that lookup happens after
            // AppStartupTask.run.
            MessageNotifier2.getInstance().onAppReady();
            // Activities started before this registration are never counted by MessageNotifier2's
            // started counter, which begins at zero.
            application.registerActivityLifecycleCallbacks(MessageNotifier2.getInstance());

            application.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
            ActivityTracker.getInstance().init(application);
            //CallActivityTracker
            CallActivityTracker.getInstance().attachContext(application);
            application.registerActivityLifecycleCallbacks(CallActivityTracker.getInstance());

            DownloadManager downloadManager = DownloadManager.getInstance();
            downloadManager.init(application);
            //CustomNotifier
            CustomNotifier.getInstance().observeCustomNotification2(true);
        }
    }

}
