/*
 * Shows alerts for incoming chat messages and tracks which activity is in front. As activity
 * lifecycle callbacks, it sets inBackground from a started-activity counter and keeps the resumed
 * activity in currentActivity. It also retries the IM login with stored credentials whenever an
 * activity is created. Received messages flow from messageObserver to onNewMessage, which looks up
 * the sender through InfoCache and downloads the avatar with Glide. alert then chooses a system
 * notification in the background or an in-app overlay in the foreground. Overlays are rate-limited
 * by lastNotifyTime and minNotifyInterval, and foreground alerts skip activities listed in
 * excludedActivities.
 */
package app.chat;

import app.core.SessionManager;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.welrovik.module_base.MyApplication;
import com.welrovik.module_chat.activity.FakeVideoActivity;
import com.welrovik.module_chat.activity.FakeVideoCoverPlayActivity;
import com.welrovik.module_chat.activity.SocialContactActivity;
import com.welrovik.module_chat.databinding.ChatNotifyMsgLayoutBinding;
import com.welrovik.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.welrovik.module_chat.rtc_features.ui.SocialContactVideoActivity;
import com.welrovik.module_common.activity.WebActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.core.ImageLoader;
import app.core.PlaceholderOptions;
import app.core.UserInfoManager;
import app.media.AlertPlayer;
import app.media.ColorUtils2;
import app.media.InfoCache;
import app.model.UserInfo;
import chat.attachment.CallAttachment;
import chat.attachment.VideoAttachment2;
import resources.ResourceIds;
import result.LoginResult;
import router.RouterHelper;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.transition.Transition;

public class MessageNotifier2 implements Application.ActivityLifecycleCallbacks {

    /**
     * Created lazily by getInstance. The constructor obtains the NotificationManager and fills
     * excludedActivities, so both are ready before any message is handled.
     */
    public static MessageNotifier2 instance ;

    /**
     * Set in onActivityResumed and cleared only when that same activity is destroyed, so it can
     * still point at a paused or stopped activity.
     */
    public Activity currentActivity;
    public NotificationManager notificationManager;
    /**
     * Counts activities that have started but not yet stopped; it drives the inBackground flag
     * below.
     */
    public int startedCount = 0;
    /**
     * Starts false, so the app counts as being in front until the first activity stops.
     */
    public boolean inBackground;
    public List<Class<?>> excludedActivities = new ArrayList<>();

    public MessageNotifier2() {
        createNotificationManager();
        registerExcludedActivities();
    }

    /**
     * Static and incremented after each system notification. It serves as both the notification id
     * and the PendingIntent request code, so earlier notifications are not replaced.
     */
    public static int notifyId = 2021;
    /**
     * Main-thread handler for the delayed ringtone stop and for overlay removal, which touches
     * views and must run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public static MessageNotifier2 getInstance() {
        if (instance == null) {
            synchronized (MessageNotifier2.class) {
                if (instance == null) {
                    instance = new MessageNotifier2();
                }
            }
        }
        return instance;
    }

    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }
            // In the foreground with no resumed activity yet, the whole batch is skipped; in the
            // background currentActivity is not needed.
            if (currentActivity == null && !inBackground) return;

            // In the foreground, a batch that arrives while an excluded activity is current is
            // dropped as a whole, not message by message.
            if (!inBackground) {
                //前台
                for (Class<?> activityClass : excludedActivities) {
                    if (activityClass == currentActivity.getClass()) {
                        return;
                    }
                }
            }

            for (IMMessage message : messages) {

                MsgAttachment attachment = message.getAttachment();
                // Call and VideoAttachment2 messages never get an alert here. Each other message
                // is handled on its own, so a batch of three texts leads to three lookups.
                if (attachment instanceof CallAttachment) continue;
                if (attachment instanceof VideoAttachment2) continue;

                onNewMessage(message);
            }
        }
    };

    /**
     * Nothing is shown when user is null. The URL comes from user.getIntro(), and Glide fetches it
     * as a file with an 80 by 80 override before alert runs.
     */
    private void loadAvatarThen(IMMessage message, UserInfo user) {
        if (user != null) {
            String url = user.getIntro();
            com.bumptech.glide.Glide.with(MyApplication.getContext()).asFile().load(url).override(80, 80).into(new CustomTarget<File>() {
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    alert(message, user, resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    alert(message, user, null); // no avatar, or it can't load: alert without the picture
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }

    /**
     * inBackground is read when the download finishes, not when the message arrived, so moving to
     * the background in between produces a system notification.
     */
    private void alert(IMMessage message, UserInfo user, File avatar) {
        if (inBackground) showSystemNotification(message, user, avatar);
        else notifyIfCanNotify(message, user, avatar);
    }

    /**
     * true registers messageObserver with the SDK and false removes it; both calls use the same
     * observer instance.
     */
    public void registerMessageObserver() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
    }

    public void unregisterMessageObserver() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Every activity creation retries the IM login when the SDK reports UNLOGIN and
        // SessionManager holds both a non-empty account and a non-empty token.
        StatusCode status = NIMClient.getStatus();
        if (status == StatusCode.UNLOGIN) {
            String account = SessionManager.getInstance().getImAccount();
            String token = SessionManager.getInstance().getImToken();
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
                LoginInfo info = new LoginInfo(account, token);
                NIMClient.getService(AuthService.class).login(info);
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Example: going from screen A to B counts 1, then 2, then 1 as A stops, so the app stays
        // in front. Pressing Home stops B and reaches 0, which marks the app as in the background.
        startedCount++;
        if (startedCount == 1) {
            inBackground = false;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            inBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The reference is cleared only when the destroyed activity is the current one, so
        // finishing an older activity beneath it keeps the pointer.
        if (currentActivity == activity) currentActivity = null;
    }

    public final void createNotificationManager() {
        notificationManager = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Routed destinations are added only when RouterHelper finds the path, so a missing route just
     * leaves that screen out of the list.
     */
    public final void registerExcludedActivities() {
        excludedActivities.add(SocialContactActivity.class);
        excludedActivities.add(SocialContactAudioActivity.class);
        excludedActivities.add(SocialContactVideoActivity.class);
        excludedActivities.add(FakeVideoActivity.class);
        excludedActivities.add(FakeVideoCoverPlayActivity.class);

        RouteMeta vipMeta = RouterHelper.getInstance().findRoute("/user/login/vip/activity");
        if(vipMeta!=null){
            excludedActivities.add(vipMeta.getDestination());
        }

        RouteMeta diamondMeta = RouterHelper.getInstance().findRoute("/user/login/diamond/activity");
        if(diamondMeta!=null){
            excludedActivities.add(diamondMeta.getDestination());
        }

        RouteMeta payMeta = RouterHelper.getInstance().findRoute("/user/pay/activity");
        if(payMeta!=null){
            excludedActivities.add(payMeta.getDestination());
        }
        excludedActivities.add(WebActivity.class);
    }

    public void onAppReady() {

    }

    public final void onNewMessage(IMMessage message) {
        // The session id is used as the account for the InfoCache lookup, and loadAvatarThen
        // continues in the callback, so the alert comes later than the message.
        InfoCache.getInstance().loadInfo(message.getSessionId(), MyApplication.getContext(), null, user -> loadAvatarThen(message, user));
    }

    /**
     * Example: with lastNotifyTime at 100000 and now at 110000, the gap is 10000 ms, under 15000,
     * so this returns false. The initial value of 0 lets the first check pass.
     */
    public final boolean canNotifyNow() {
        long now = System.currentTimeMillis();
        return now - lastNotifyTime >= minNotifyInterval;
    }

    public long lastNotifyTime = 0;
    public final int minNotifyInterval = 15000; // 15秒

    public final NotificationCompat.Builder buildNotification(
            PendingIntent contentPendingIntent,
            String contentTitle,
            String contentText,
            String ticker,
            int smallIcon,
            boolean sound, boolean surface) {
        // 处理请求的api版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 适配Android8.0
            String id1 = "Flipped_Call_Channel", id2 = "Flipped_Msg_Channel";
            // Android 8 and later need a channel. It is created on every call, and recreating an
            // existing id keeps the importance that was set the first time.
            NotificationChannel channel = new NotificationChannel(id1, id2, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Flipped");
            channel.enableLights(true);
            // 通知经过Manager发出，所以需要绑定
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        // 获取一个Notification构造器
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getContext(), "Flipped_Call_Channel");
        // The builder uses the same channel id created above; versions before Android 8 ignore it.
        builder.setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setContentIntent(contentPendingIntent)
                .setTicker(ticker)
                .setSmallIcon(smallIcon);
        return builder;
    }

    public final void showSystemNotification(IMMessage message, UserInfo user, File bitmap) {

        Intent intent = createContentIntent(message);

        // The request code equals the id this notification will get, so each notification keeps
        // its own PendingIntent. Android 12 and later require the FLAG_IMMUTABLE mutability flag.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(MyApplication.getContext(), notifyId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        String nick = user.getName();

        String content = ChatNotifyUtils.getMessageDigest(message.getMsgType(), message.getAttachment(), message.getContent());

        NotificationCompat.Builder builder = buildNotification(contentPendingIntent, nick, content, nick, ResourceIds.CommonIds.common_icon_logo, true, true);

        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
        builder.setAutoCancel(true);
        // Picks the layout whose text contrasts with the theme background.
        int layoutId = getNotificationIconRes();
        RemoteViews remoteViews = new RemoteViews(MyApplication.getContext().getPackageName(), layoutId);
        remoteViews.setTextViewText(ResourceIds.ViewIds.tv_nickname, nick);
        remoteViews.setTextViewText(ResourceIds.ViewIds.tv_content, content);

        // The avatar file is center-cropped and circled at 80 by 80 into the layout. If the file
        // is null or fails to load, onLoadFailed posts the notification without a picture.
        com.bumptech.glide.Glide.with(MyApplication.getContext()).asBitmap().load(bitmap).apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop())).override(80, 80).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                remoteViews.setImageViewBitmap(ResourceIds.ViewIds.iv_head, resource);
                post();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                post(); // without the picture
            }

            private void post() {
                builder.setContent(remoteViews);
                Notification notification = builder.build();
                // The notification is posted under the current notifyId, which is then
                // incremented, so 2021 is followed by 2022 and neither replaces the other.
                notificationManager.notify(notifyId, notification);
                notifyId++;

                // Ringtone and vibration start with each notification, and clearUnread stops them
                // one second later on the main handler.
                AlertPlayer.getInstance().playRingtone(true);
                AlertPlayer.getInstance().vibrate(true);

                // 一秒后停止提醒
                handler.postDelayed(()->clearUnread(), 1000);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

    }

    /**
     * Stops whatever AlertPlayer is currently playing or vibrating.
     */
    private static void clearUnread(){
        AlertPlayer.getInstance().stop();
    }

    public final void notifyIfCanNotify(IMMessage message, UserInfo user, File url) {
        // The sound plays before the throttle check, so every foreground message rings and
        // vibrates even when its overlay is held back by the interval.
        refreshUnreadCount();

        if (!canNotifyNow()) return;

        // 获取用户信息
        UserInfoManager.getInstance().fetchUserInfo(new UserInfoManager.UserInfoCallback() {
            @Override
            public void onSuccess(LoginResult info) {
                // The interval is checked again because fetchUserInfo answers later, and another
                // alert may have set lastNotifyTime in between. Do-not-disturb and failure show
                // nothing.
                if (!info.doNotDisturb) {
                    long now = System.currentTimeMillis();
                    if (now - lastNotifyTime < minNotifyInterval)
                        return;

                    // The current activity is checked again after the async fetch, since it may
                    // have been destroyed or switched to an excluded screen in the meantime.
                    if (currentActivity == null || currentActivity.isDestroyed()) return;

                    for (Class<?> activityClass : excludedActivities) {
                        if (activityClass == currentActivity.getClass()) {
                            return;
                        }
                    }

                    showOverlay(message, user, url);
                    // lastNotifyTime moves only when an overlay is actually shown, so skipped
                    // alerts do not start a new waiting window.
                    lastNotifyTime = now;
                }
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    /**
     * 前台且不在排除页面时播放提醒音并振动
     */
    public final void refreshUnreadCount(){

        if(currentActivity == null || currentActivity.isDestroyed()) return;
        for (Class<?> activityClass : excludedActivities) {
            if (activityClass == currentActivity.getClass()) {
                return;
            }
        }

        AlertPlayer.getInstance().playRingtone(true);
        AlertPlayer.getInstance().vibrate(true);
    }

    public final int getNotificationIconRes() {
        // Reads the theme's colorBackground, defaulting to black when it is unset. A background
        // close to black selects the white layout; anything else selects the black one.
        int bgColor = MyApplication.getContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorBackground}).getColor(0, Color.BLACK);
        if (ColorUtils2.isSimilarColor(Color.BLACK, bgColor)) {
            return ResourceIds.LayoutIds.chat_white_notification;
        } else {
            return ResourceIds.LayoutIds.chat_black_notification;
        }
    }

    public final Intent createContentIntent(IMMessage message) {
        // 跳转到启动页，并传递该消息
        ArrayList<IMMessage> imMessages = new ArrayList<>();
        imMessages.add(message);
        Intent intent = new Intent();
        // The target class is set only when the splash route resolves to a destination.
        RouteMeta splashMeta = RouterHelper.getInstance().findRoute("/main/splash/activity");
        if(Objects.nonNull(splashMeta)&&Objects.nonNull(splashMeta.getDestination())){
            intent.setClass(MyApplication.getContext(), splashMeta.getDestination());
        }
        // NEW_TASK is needed because showOverlay starts this intent from the application context
        // rather than from an activity. The single message travels as a list extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", imMessages);
        return intent;
    }

    public final void showOverlay(IMMessage message, UserInfo user, File fileUrl) {
        // The overlay goes on top of the current activity's content frame; inflating with attach
        // set to false leaves the insertion to addView below.
        FrameLayout contentView = currentActivity.findViewById(android.R.id.content);
        ChatNotifyMsgLayoutBinding binding = ChatNotifyMsgLayoutBinding.inflate(LayoutInflater.from(currentActivity), contentView, false);
        binding.name.setText(user.getName());
        String content = ChatNotifyUtils.getMessageDigest(message.getMsgType(), message.getAttachment(), message.getContent());
        binding.content.setText(content);
        ImageLoader.withActivity(currentActivity).load(fileUrl).apply(PlaceholderOptions.getGenderAvatarPlaceholder(user.getAddress())).into(binding.avatar);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = createContentIntent(message);
                MyApplication.getContext().startActivity(intent);
                // Removal is posted rather than done inside the click handler, and any error from
                // it is ignored.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            contentView.removeView(binding.getRoot());
                        } catch (Exception ignored) {

                        }
                    }
                });
            }
        });

        contentView.addView(binding.getRoot());

        // After 5000 ms the overlay is hidden and removed; the try keeps a failure here from
        // propagating, for example after a click has already removed the view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.getRoot().setVisibility(View.GONE);
                    contentView.removeView(binding.getRoot());
                } catch (Exception ignored) {

                }
            }
        }, 5000);
    }

}
