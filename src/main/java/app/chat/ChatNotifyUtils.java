/*
 * Decides which incoming IM messages the app swallows, builds short text digests for alerts, and
 * keeps the SDK's status-bar strings in the current language. registerMessageFilter hooks
 * filterMessage into the SDK. filterMessage returns true to drop a message after a side effect
 * such as notifying, logging tracking events, posting bus events, or re-inserting the message
 * locally under another sender. getMessageDigest maps a message type and attachment to display
 * text for MessageNotifier2. registerLocaleReceiver pushes localized strings once, then again on
 * every locale change through the shared static receiver.
 */
package app.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.welrovik.module_base.MyApplication;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import chat.attachment.AnswerAttachment;
import chat.attachment.CallAttachment;
import chat.attachment.CustomMsgAttachment;
import chat.attachment.EmptyAttachment;
import chat.attachment.GiftAttachment;
import chat.attachment.GiftListAttachment;
import chat.attachment.LocationAttachment;
import chat.attachment.PictureScoreAttachment;
import chat.attachment.PrivatePhotoAttachment;
import chat.attachment.QuestionAttachment;
import chat.attachment.TrackingAttachment;
import chat.attachment.VideoAttachment2;

import org.json.JSONException;
import org.json.JSONObject;

import bus.EventBusHelper;
import resources.ResourceIds.StringIds;
import chatevent.IncomingMessageEvent;
import event.ChatRefreshEvent;
import app.analytics2.EventTracker;

public class ChatNotifyUtils {

    /**
     * Static, so the instance registered in registerLocaleReceiver stays reachable for the life of
     * the class; it reacts only to locale-change broadcasts.
     */
    public static final BroadcastReceiver localeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                ChatNotifyUtils.onLocaleChanged(context);
            }
        }
    };

    public static void onLocaleChanged(Context context) {
        updateNimStrings(context);
    }

    /**
     * 注册消息过滤器
     */
    public static void registerMessageFilter() {
        // The method reference is handed to the SDK as its filter callback, so the SDK calls
        // filterMessage for received messages.
        NIMClient.getService(MsgService.class).registerIMMessageFilter(ChatNotifyUtils::filterMessage);
    }

    /**
     * 判断消息是否需要过滤，需要时返回true
     */
    public static boolean filterMessage(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        // Attachment checks come first. Tracking and empty attachments always end here. A custom
        // type other than "2", a GiftListAttachment without fromType "2", and any other attachment
        // class fall through to the extension checks below.
        if (attachment != null) {
            if (attachment instanceof CustomMsgAttachment) {
                String type = ((CustomMsgAttachment) message.getAttachment()).getType();
                // Custom messages of type "2" go to MessageNotifier, which loads the avatar and
                // notifies, and are then dropped.
                if ("2".equals(type)) {
                    MessageNotifier.getInstance().loadAvatarAndNotify(message);
                    return true;
                }
            } else if (attachment instanceof GiftListAttachment) {
                Map<String, Object> remoteExtension2 = message.getRemoteExtension();
                boolean gift = false;
                if (remoteExtension2 != null && remoteExtension2.containsKey("fromType")) {
                    // equalsIgnoreCase returns false for a null value, so a fromType key mapped to
                    // null counts as not a gift and the message continues.
                    if ("2".equalsIgnoreCase((String) remoteExtension2.get("fromType"))) {
                        gift = true;
                    }
                }
                if (gift) return true;
            } else if (attachment instanceof TrackingAttachment) {
                TrackingAttachment tracking = (TrackingAttachment) attachment;
                // Only the logging and the refresh post are guarded here; a failure is printed and
                // the message is still dropped at the return below.
                try {
                    EventTracker.getInstance().logEventIf(tracking.getName(), tracking.getProperty(),
                            tracking.isBranch(), tracking.isFirebase());

                    EventBusHelper.getDefault().post(new ChatRefreshEvent());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Builds an AppsFlyer purchase event from the tracking properties. For example
                // goods_id "g1", goods_type 3 and value 4.99 become CONTENT_ID, CONTENT_TYPE and
                // REVENUE, always with currency USD.
                if (tracking.isAfInApp()) {
                    Map<String, Object> data = new HashMap<>();
                    String goodid = (String) tracking.getProperty().get("goods_id");
                    Integer goods_type = (Integer) tracking.getProperty().get("goods_type");
                    data.put(AFInAppEventParameterName.REVENUE, (Double) tracking.getProperty().get("value"));
                    data.put(AFInAppEventParameterName.CONTENT_TYPE, goods_type);
                    data.put(AFInAppEventParameterName.CONTENT_ID, goodid);
                    data.put(AFInAppEventParameterName.CURRENCY, "USD");
                    AppsFlyerLib.getInstance().logEvent(MyApplication.getContext(), AFInAppEventType.PURCHASE, data);
                }
                // Every tracking message is dropped, whether logging succeeded or not and whether
                // an AppsFlyer event was sent or not.
                return true;
            } else if (attachment instanceof EmptyAttachment) {
                return true;//空消息过滤
            }

        }

        // Any isFilter value other than the string "1" falls through to the checks below.
        if (remoteExtension != null && remoteExtension.containsKey("isFilter")) {
            //isFilter标识：不走订阅消息，只抛出事件
            if (TextUtils.equals("1", (String) remoteExtension.get("isFilter"))) {
                IncomingMessageEvent event = new IncomingMessageEvent(message);
                EventBusHelper.getDefault().post(event);
                return true;
            }
        }
        //没有rAccId的音视频消息过滤
        String json = MessageBuilder.convertMessageToJson(message);
        // The message is serialized just above for the rAccId text test further down. Call
        // messages that do carry rAccId go on to that rewrite like any other message.
        if (attachment != null && attachment instanceof NetCallAttachment) {
            if (remoteExtension == null || !remoteExtension.containsKey("rAccId")) {
                return true;
            }
        }
        //带rAccId的消息替换发送方后插入本地
        if (json.contains("rAccId")) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optString returns "" for a missing key "15", which skips the rewrite; otherwise
                // its text is parsed as a JSON object of its own.
                String key15str = jsonObject.optString("15");
                if (!TextUtils.isEmpty(key15str)) {
                    JSONObject key15JSONObject = new JSONObject(key15str);
                    String rAccId = key15JSONObject.optString("rAccId");
                    if (!TextUtils.isEmpty(rAccId)) {
                        // The sender is replaced both on the original object and in keys "1" and
                        // "2" of the JSON used to build the replacement.
                        message.setFromAccount(rAccId);
                        jsonObject.put("1", rAccId);
                        jsonObject.put("2", rAccId);
                        // Key "16" is also handled as JSON text: its sId is set to rAccId and the
                        // object is written back as a string. When key "16" is absent this step is
                        // skipped.
                        String key16str = jsonObject.optString("16");
                        if (!TextUtils.isEmpty(key16str)) {
                            JSONObject key16JSONObject = new JSONObject(key16str);
                            key16JSONObject.put("sId", rAccId);
                            jsonObject.put("16", key16JSONObject.toString());
                        }
                        // The rebuilt message is inserted locally with rAccId passed as the
                        // account, and the incoming one is dropped, so only the rebuilt copy is
                        // kept.
                        IMMessage replaceMsg = MessageBuilder.createFromJson(jsonObject.toString());
                        NIMClient.getService(MsgService.class).insertLocalMessage(replaceMsg, rAccId);
                        return true;
                    }
                }
            } catch (JSONException e) {
                // A malformed key "15" or "16" is printed, and the message falls through to the
                // false return, so it is kept.
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 消息摘要
     */
    public static String getMessageDigest(MsgTypeEnum type, MsgAttachment serialization, String content) {

        Context context = MyApplication.getContext();

        // Text and tip messages use their own content as the digest. Image, video and audio get
        // fixed localized labels, and notifications get an empty string.
        if (type == MsgTypeEnum.text || type == MsgTypeEnum.tip) {
            return content;
        }

        if (type == MsgTypeEnum.image) {
            return context.getResources().getString(StringIds.pictureMSG);
        }

        if (type == MsgTypeEnum.video) {
            return context.getResources().getString(StringIds.videoMSG);
        }

        if (type == MsgTypeEnum.audio) {
            return context.getResources().getString(StringIds.audioMSG);
        }

        if (type == MsgTypeEnum.notification) {
            return "";
        }

        // Every other type starts from the unknown-message label, which stays when the attachment
        // is null or matches none of the classes below.
        String msgString = context.getString(StringIds.unknownMSG);

        if (serialization instanceof QuestionAttachment) {
            msgString = ((QuestionAttachment) (serialization)).getQuestion();
        } else if (serialization instanceof AnswerAttachment) {
            msgString = ((AnswerAttachment) (serialization)).getAnswer();
        } else if (serialization instanceof GiftAttachment) {
            msgString = context.getString(StringIds.giftMSG);
        } else if (serialization instanceof CallAttachment) {
            // Call type 1 gives the voice label; any other value gives the video label.
            if (((CallAttachment) serialization).getCallType() == 1) {
                msgString = context.getString(StringIds.voice_chatMSG);
            } else {
                msgString = context.getString(StringIds.video_chatMSG);
            }
        } else if (serialization instanceof PrivatePhotoAttachment) {
            msgString = context.getString(StringIds.pictureMSG);
        } else if (serialization instanceof NetCallAttachment) {
            // Only ChannelType.AUDIO maps to the voice label; every other channel type is shown as
            // a video chat.
            if (((NetCallAttachment) serialization).getType() == ChannelType.AUDIO.getValue()) {
                msgString = context.getString(StringIds.voice_chatMSG);
            } else {
                msgString = context.getString(StringIds.video_chatMSG);
            }
        } else if (serialization instanceof GiftListAttachment) {
            msgString = context.getString(StringIds.msg_requestGift);
        } else if (serialization instanceof LocationAttachment) {
            msgString = context.getString(StringIds.mapStrategy);
        } else if (serialization instanceof PictureScoreAttachment) {
            msgString = context.getString(StringIds.message_unlock_pic_success);
        }else if(serialization instanceof VideoAttachment2){
            msgString = context.getString(StringIds.video_chatMSG);
        }
        return msgString;
    }


    /**
     * The strings are pushed once right away, so the SDK uses the current locale before any change
     * broadcast arrives.
     */
    public static void registerLocaleReceiver(Context context) {
        updateNimStrings(context);

        IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        // The receiver is registered on the context passed in; ChatInitializer passes the
        // Application.
        context.registerReceiver(localeReceiver, filter);
    }

    /**
     * A fresh NimStrings is built on every call, so each status-bar text is re-read from the
     * context's resources in its current locale before NIMClient.updateStrings gets it.
     */
    public static void updateNimStrings(Context context) {
        NimStrings strings = new NimStrings();
        strings.status_bar_multi_messages_incoming = context.getString(StringIds.multi_msg_incoming);
        strings.status_bar_image_message = context.getString(StringIds.image_msg);
        strings.status_bar_audio_message = context.getString(StringIds.audio_msg);
        strings.status_bar_custom_message = context.getString(StringIds.custom_msg);
        strings.status_bar_file_message = context.getString(StringIds.file_msg);
        strings.status_bar_location_message = context.getString(StringIds.location_msg);
        strings.status_bar_notification_message = context.getString(StringIds.notification_msg);
        strings.status_bar_ticker_text = context.getString(StringIds.ticker_text);
        strings.status_bar_unsupported_message = context.getString(StringIds.unsupported_msg);
        strings.status_bar_video_message = context.getString(StringIds.video_msg);
        strings.status_bar_hidden_message_content = context.getString(StringIds.hidden_msg_content);
        NIMClient.updateStrings(strings);
    }
}
