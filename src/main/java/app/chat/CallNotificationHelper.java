/*
 * Builds the system notification for an incoming call. It uses a high-importance channel builder
 * with light, sound and vibration defaults. Its content intent opens the given call screen, and
 * its delete intent broadcasts the call's ids to the RTC broadcast receiver when the user
 * dismisses it. A custom layout is the content view. CallNotifier posts the result under id 1125
 * while the app is in the background.
 */
package app.chat;

import app.res.ResourceIds;
import rtc.CallEngineHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.welrovik.module_base.MyApplication;
import com.welrovik.module_chat.rtc_features.rtc.RTCBroadcastReceiver;

public class CallNotificationHelper {

    /**
     * The ids go into extras under the same keys CallNotifier puts on the call screen's intent, so
     * the receiver can tell which call was dismissed. FLAG_ONE_SHOT lets the broadcast fire at
     * most once.
     */
    public static PendingIntent createCancelIntent(String requestId, String fromAccountId, String callType, String channelId) {
        Intent cancelIntent = new Intent(MyApplication.getInstance(), RTCBroadcastReceiver.class);
        cancelIntent.setAction("agora_notification_cancelled");
        cancelIntent.putExtra("invent_requestId", requestId);
        cancelIntent.putExtra("invent_channelId", channelId);
        cancelIntent.putExtra("invent_fromAccountId", fromAccountId);
        return PendingIntent.getBroadcast(MyApplication.getInstance(), 0, cancelIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static Notification buildCallNotification(Intent intent, String requestId, String fromAccountId, String callType, String channelId) {

        // Request code 1125 with FLAG_UPDATE_CURRENT means a later call reuses this PendingIntent
        // and replaces its extras with the newest call's ids. CallNotifier also posts the
        // notification itself under 1125, so a new call replaces the old one.
        PendingIntent pending = PendingIntent.getActivity(MyApplication.getInstance(), 1125, intent, PendingIntent.FLAG_UPDATE_CURRENT
                | PendingIntent.FLAG_IMMUTABLE);
        String title = MyApplication.getInstance().getString(ResourceIds.StringIds.you_has_call);
        // The content text is the request id, a colon and the net_call string, for example
        // "5042custom_call:" followed by that text. The ticker is the request id, a space and the
        // title.
        NotificationCompat.Builder builder = createCallBuilder(pending, title,
                requestId +
                        ":" +
                        MyApplication.getInstance().getString(ResourceIds.StringIds.net_call),
                requestId + " " + title,
                ResourceIds.CommonIds.common_icon_logo, true, true);


        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        builder.setCategory(Notification.CATEGORY_CALL);// 设置通知类别，它在“请勿打扰”模式中被用来确定是否进行中断。
        builder.setAutoCancel(true);

        // 设置通知取消事件
        builder.setDeleteIntent(createCancelIntent(requestId, fromAccountId, callType, channelId));

        // 设置RemoteViews内容
        RemoteViews rv = new RemoteViews(MyApplication.getInstance().getPackageName(), ResourceIds.ChatLayoutIds.chat_layout_call);
        builder.setContent(rv);
        return builder.build();
    }


    public static NotificationCompat.Builder createCallBuilder(PendingIntent pending, String contentTitle, String contentText, String ticker, int smallIcon, boolean sound, boolean vibrate) {
        NotificationCompat.Builder builder = null;
        // From Android 8.0 a notification needs a channel. Creating an existing channel id again
        // leaves its importance as it was, so IMPORTANCE_HIGH only counts the first time. If the
        // call engine has no NotificationManager, the builder still names this channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Flipped_Call_Channel", "Flipped_Msg_Channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Flipped");
            if (CallEngineHelper.getInstance().getNotificationManager() != null) {
                CallEngineHelper.getInstance().getNotificationManager().createNotificationChannel(channel);
            }

            builder = new NotificationCompat.Builder(MyApplication.getInstance(), channel.getId());
        } else {
            builder = new NotificationCompat.Builder(MyApplication.getInstance(), "Flipped_Call_Channel");
        }
        builder
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .setTicker(ticker)
                .setSmallIcon(smallIcon);

        // Lights are always included. With both flags true the mask is 4 | 2 | 1 = 7. From Android
        // 8.0 the channel's settings apply instead of these defaults.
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



}
