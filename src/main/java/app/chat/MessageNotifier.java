/*
 * Posts a system notification for an incoming custom IM message. loadAvatarAndNotify fetches the
 * attachment's image as an 80×80 bitmap and calls postNotification whether or not that load
 * succeeds. postNotification picks a title and text, builds a launch intent for the splash route
 * carrying the messages to open, and posts under a new id so notifications stack. init must run
 * first: it stores the Application and NotificationManager that every later step uses.
 */
package app.chat;

import app.res.ResourceIds;
import router.RouterHelper;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import chat.attachment.CustomMsgAttachment;

import java.util.ArrayList;
import java.util.Map;

public class MessageNotifier {
    /**
     * Created lazily by getInstance, and all state lives on this one object.
     */
    public static MessageNotifier instance;
    public NotificationManager notificationManager;
    public Application application;
    /**
     * Starts at 666 and is incremented before each notify, so posted ids start at 667 and each
     * post gets a new one.
     */
    public int notificationId = 666;


    // 供头像加载回调调用
    public static void showNotification(MessageNotifier notifier, Bitmap avatar, IMMessage message) {
        notifier.postNotification(avatar, message);
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static MessageNotifier getInstance() {
        if (instance == null) {
            synchronized (MessageNotifier.class) {
                if (instance == null) {
                    instance = new MessageNotifier();
                }
            }
        }
        return instance;
    }

    public final NotificationCompat.Builder createChannelBuilder(PendingIntent pending, String contentTitle, String contentText, String ticker, int smallIcon, boolean sound, boolean vibrate) {
        NotificationCompat.Builder builder = null;
        // The channel id differs from the call helper's only in letter case, so it is a separate
        // channel. From Android 8.0 sound, vibration and lights are set on the channel itself. If
        // init has not run, notificationManager is null and channel creation is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("flipped_Call_Channel", "flipped_Msg_Channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("flipped");
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

            builder = new NotificationCompat.Builder(application, channel.getId());
        } else {
            builder = new NotificationCompat.Builder(application, "flipped_Call_Channel");
        }
        builder.setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .setTicker(ticker)
                .setSmallIcon(smallIcon);

        // Same mask as the call builder: lights always, plus vibration and sound when asked.
        // postNotification passes both as true, which gives 7.
        int defaults = Notification.DEFAULT_LIGHTS;
        if (vibrate) {
            defaults = defaults | Notification.DEFAULT_VIBRATE;
        }
        if (sound) {
            defaults = defaults | Notification.DEFAULT_SOUND;
        }
        builder.setDefaults(defaults);
        return builder;
    }

    public final Intent createLaunchIntent(IMMessage message) {
        Intent intent = new Intent();
        CustomMsgAttachment customMsgAttachment = (CustomMsgAttachment) message.getAttachment();
        ArrayList<IMMessage> messages = new ArrayList<>();
        // The attachment type decides what the launch screen receives. "chat" gives one empty P2P
        // message for the attachment's session id, marked read. "main" leaves the list empty. Any
        // other type passes the notified message itself. The cast requires a CustomMsgAttachment.
        if ("chat".equals(customMsgAttachment.getType())) {
            IMMessage message1 = MessageBuilder.createEmptyMessage(customMsgAttachment.getSessionId(), SessionTypeEnum.P2P, System.currentTimeMillis());
            message1.setStatus(MsgStatusEnum.read);
            messages.add(message1);
        } else if ("main".equals(customMsgAttachment.getType())) {
            messages.clear();
        } else {
            messages.add(message);
        }
        intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages);
        // The target class comes from the router's meta for the splash route. If that route is
        // unknown, the intent has no component set.
        RouteMeta routeMeta = RouterHelper.getInstance().getRouteMeta("/main/splash/activity");
        if (routeMeta != null && routeMeta.getDestination() != null) {
            intent.setClass(application, routeMeta.getDestination());
        }
        intent.setFlags(805306368);
        return intent;
    }

    public void init(Application application) {
        this.application = application;
        notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Requires init to have run; otherwise application and notificationManager are null.
     */
    public final void postNotification(Bitmap avatar, IMMessage message) {
        String title;
        Map<String, Object> data = message.getPushPayload();
        // A pushTitle in the push payload overrides the sender's nickname. The value is cast to
        // String, so any other type throws.
        if (data != null && data.containsKey("pushTitle")) {
            title = (String) data.get("pushTitle");
        } else {
            title = message.getFromNick();
        }
        String pushContent = message.getPushContent();
        // A null title or text becomes an empty string, so the builder never receives null text.
        if (title == null) {
            title = "";
        }
        if (pushContent == null) {
            pushContent = "";
        }
        Intent intent = createLaunchIntent(message);
        // The request code is the id before it is incremented, so each notification gets its own
        // PendingIntent and FLAG_UPDATE_CURRENT never overwrites an earlier one's extras. The
        // first post uses code 666 and id 667; the next uses 667 and 668.
        PendingIntent pending = PendingIntent.getActivity(application, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = createChannelBuilder(pending, title, pushContent, title, ResourceIds.CommonIds.common_icon_logo, true, true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
        builder.setAutoCancel(true);
        if (avatar != null) {
            builder.setLargeIcon(avatar);
        }
        Notification notification = builder.build();
        notificationManager.notify(++notificationId, notification);
    }

    public void loadAvatarAndNotify(final IMMessage message) {
        // Only messages with a custom attachment get a notification; any other message is ignored.
        if (message.getAttachment() instanceof CustomMsgAttachment) {
            CustomMsgAttachment customMsgAttachment = (CustomMsgAttachment) message.getAttachment();
            com.bumptech.glide.Glide.with(application)
                    .asBitmap()
                    .load(customMsgAttachment.getImageUrl())
                    .override(80, 80)
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>(){
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            showNotification(MessageNotifier.this, resource, message);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // If the image fails to load, the notification is still posted, just
                            // without a large icon.
                            showNotification(MessageNotifier.this, null, message);
                        }
                    });
        }
    }
}
