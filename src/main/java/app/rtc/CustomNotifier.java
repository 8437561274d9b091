/*
 * Reacts to custom notifications from the NIM SDK that flag a message with a warning hint. The
 * singleton's observer is registered or removed through observeCustomNotification2. Each
 * notification's content is parsed as JSON. For id 1003 the hint is written into the target
 * message's local extension, the message is saved, and a MessageFailedEvent is posted on the
 * EventBus.
 */
package app.rtc;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.MessageFailedEvent;

import org.json.JSONObject;

public class CustomNotifier {

    /**
     * A single stored observer instance, so the same object can later be passed to unregister.
     */
    public final Observer<CustomNotification> customNotificationObserver = notification -> {
        handleCustomNotification(notification);
    };

    public static CustomNotifier getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        public static CustomNotifier INSTANCE = new CustomNotifier();

        public static CustomNotifier getInstance() {
            return INSTANCE;
        }
    }

    public CustomNotifier() {

    }

    /**
     * Expects JSON with an integer id and a data object; ids other than 1003 are ignored after
     * parsing.
     */
    public static void handleCustomNotification(CustomNotification notification) {
        String content = notification.getContent();
        try {
            JSONObject jsonObject = new JSONObject(content);
            int id = jsonObject.getInt("id");
            final JSONObject data = jsonObject.getJSONObject("data");
            if (id == 1003) {
                String realMsgUuid;
                // optString returns an empty string for a missing key, so targetMsgId is used when
                // realMsgUuid is absent or empty.
                if (!TextUtils.isEmpty(data.optString("realMsgUuid")))
                    realMsgUuid = data.getString("realMsgUuid");
                else
                    realMsgUuid = data.getString("targetMsgId");
                String hintStr = data.getString("hintStr");
                List<String> uuids = new ArrayList<>();
                uuids.add(realMsgUuid);
                List<IMMessage> resultMessageList = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                // If the message is found locally, it is updated and posted as a whole. If it is
                // not found, the event carries only the uuid and the hint text.
                if (resultMessageList.size() > 0) {
                    IMMessage msg = resultMessageList.get(0);
                    Map<String, Object> localExt = null;
                    // An existing extension map is reused so that other local keys on the message
                    // are kept alongside warnHintStr.
                    if (msg.getLocalExtension() != null)
                        localExt = msg.getLocalExtension();
                    else
                        localExt = new HashMap<>();
                    localExt.put("warnHintStr", hintStr);
                    msg.setLocalExtension(localExt);
                    NIMClient.getService(MsgService.class).updateIMMessage(msg);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageFailedEvent(msg));
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageFailedEvent(realMsgUuid, hintStr));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * true adds the observer and false removes it; calls should be paired over the holder's
     * lifetime.
     */
    public void observeCustomNotification2(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }
}
