/*
 * Maps an IM message to an integer view type from 100 to 119, using its SDK message type, its
 * direction and, for custom messages, the attachment class. 100 stands for anything unrecognised.
 * The constants name these numbers, but typeOf returns literal values, so changing a constant does
 * not change what typeOf returns.
 */
package app.chat;

import app.core.SessionManager;
import chat.attachment.AnswerAttachment;
import chat.attachment.CallAttachment;
import chat.attachment.GiftAttachment;
import chat.attachment.GiftListAttachment;
import chat.attachment.LocationAttachment;
import chat.attachment.PictureScoreAttachment;
import chat.attachment.PrivatePhotoAttachment;
import chat.attachment.QuestionAttachment;
import chat.attachment.VideoAttachment2;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public class MessageTypes {
    public static final int TYPE_UNKNOWN = 100;
    public static final int TYPE_TEXT_IN = 101;
    public static final int TYPE_TEXT_OUT = 102;
    public static final int TYPE_CUSTOM_103 = 103;
    public static final int TYPE_CUSTOM_104 = 104;
    public static final int TYPE_IMAGE_IN = 105;
    public static final int TYPE_IMAGE_OUT = 106;
    public static final int TYPE_NETCALL_IN = 107;
    public static final int TYPE_NETCALL_OUT = 108;
    public static final int TYPE_CUSTOM_109 = 109;
    public static final int TYPE_AUDIO_IN = 110;
    public static final int TYPE_AUDIO_OUT = 111;
    public static final int TYPE_CUSTOM_112 = 112;
    public static final int TYPE_CUSTOM_113 = 113;
    public static final int TYPE_CUSTOM_114 = 114;
    public static final int TYPE_CUSTOM_115 = 115;
    public static final int TYPE_VIDEO_IN = 116;
    public static final int TYPE_CUSTOM_117 = 117;
    public static final int TYPE_CUSTOM_118 = 118;
    public static final int TYPE_CUSTOM_119 = 119;

    public static int typeOf(IMMessage message) {
        int msgType = message.getMsgType().getValue();
        if (msgType == MsgTypeEnum.text.getValue()) {
            // Direction splits text, image and audio into an incoming and an outgoing type, and
            // any direction other than In counts as outgoing.
            return message.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? 101 : 102;
        }
        if (msgType == MsgTypeEnum.image.getValue()) {
            return message.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? 105 : 106;
        }
        if (msgType == MsgTypeEnum.nrtc_netcall.getValue()) {
            // Net calls use the remote extension first. When both fromUser and toUser are present,
            // the current user's id decides: fromUser 5 with current user 5 gives 108 even for a
            // received message. If neither id matches, direction decides. Both values are cast to
            // Integer, so any other number type throws ClassCastException.
            Map<String, Object> data = message.getRemoteExtension();
            if (data != null && data.containsKey("fromUser") && data.get("fromUser") != null && data.containsKey("toUser") && data.get("toUser") != null) {
                int fromUserId = (Integer) data.get("fromUser");
                int toUserId = (Integer) data.get("toUser");
                if (fromUserId == SessionManager.getInstance().getUserId()) {
                    return 108;
                }
                if (toUserId == SessionManager.getInstance().getUserId()) {
                    return 107;
                }
            }
            if (message.getDirect().getValue() == MsgDirectionEnum.In.getValue()) {
                return 107;
            } else {
                return 108;
            }
        } else if (msgType == MsgTypeEnum.audio.getValue()) {
            return message.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? 110 : 111;
        } else {
            if (msgType == MsgTypeEnum.video.getValue()) {
                // Only incoming videos have their own type; outgoing videos fall back to 100.
                return message.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? 116 : 100;
            }
            if (msgType != MsgTypeEnum.custom.getValue()) {
                return 100;
            }
            // The checks run in order and the first matching class wins, so a subclass of an
            // earlier-checked class would get that earlier type.
            MsgAttachment msgAttachment = message.getAttachment();
            if (msgAttachment instanceof QuestionAttachment) {
                return 103;
            }
            if (msgAttachment instanceof AnswerAttachment) {
                return 104;
            }
            if (msgAttachment instanceof CallAttachment) {
                return 109;
            }
            if (msgAttachment instanceof GiftAttachment) {
                // Gifts are the only custom attachment that is split by direction.
                return message.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? 112 : 113;
            }
            if (msgAttachment instanceof PrivatePhotoAttachment) {
                return 114;
            }
            if (msgAttachment instanceof GiftListAttachment) {
                return 115;
            }
            if (msgAttachment instanceof LocationAttachment) {
                return 117;
            }
            if (msgAttachment instanceof PictureScoreAttachment) {
                return 118;
            }
            if (msgAttachment instanceof VideoAttachment2) {
                return 119;
            }
            return 100;
        }
    }
}
