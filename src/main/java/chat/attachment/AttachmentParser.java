/*
 * Turns a stored attachment string back into a typed attachment. It reads the type and data keys
 * written by AttachmentEnvelope, picks a class by type, then lets that class fill itself from
 * data. Any failure still yields an attachment rather than an exception.
 */
package chat.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONObject;

public class AttachmentParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String attach) {
        // Fallback result: a string that is not valid JSON, or a type with no case, returns this
        // EmptyAttachment with type -1.
        CustomAttachment attachment = new EmptyAttachment();
        try {
            JSONObject object = new JSONObject(attach);
            // A missing type becomes 0, which falls to the default case.
            int type = object.optInt("type");
            JSONObject data = object.optJSONObject("data");
            switch (type) {
                case QuestionAttachment.TYPE:
                    attachment = new QuestionAttachment();
                    break;
                case AnswerAttachment.TYPE:
                    attachment = new AnswerAttachment();
                    break;
                // Types 102 and 105 are matched by literal numbers rather than class constants.
                case 102:
                    attachment = new GiftAttachment();
                    break;
                case CallAttachment.TYPE:
                    attachment = new CallAttachment();
                    break;
                case PrivatePhotoAttachment.TYPE:
                    attachment = new PrivatePhotoAttachment();
                    break;
                case 105:
                    attachment = new CustomMsgAttachment();
                    break;
                case VideoAttachment2.TYPE:
                    attachment = new VideoAttachment2();
                    break;
                case GiftListAttachment.TYPE:
                    attachment = new GiftListAttachment();
                    break;
                case LocationAttachment.TYPE:
                    attachment = new LocationAttachment();
                    break;
                case PictureScoreAttachment.TYPE:
                    attachment = new PictureScoreAttachment();
                    break;
                case TrackingAttachment.TYPE:
                    attachment = new TrackingAttachment();
                    break;
                default:
                    break;
            }
            // Without a data object, the chosen attachment keeps its default field values.
            if (data != null) {
                attachment.fromJsonObject(data);
            }
        } catch (Exception e) {
        }

        return attachment;
    }

}
