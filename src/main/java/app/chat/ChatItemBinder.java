package app.chat;

import app.adapter.TypeLayoutMapper;
import app.res.ResourceIds;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.welrovik.module_base.adapter.BaseViewHolderEx;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 聊天消息类型与布局绑定注册器。
 * <p>
 * 通过 TypeLayoutMapper 将每种消息类型值映射到对应的聊天气泡布局:
 * <ul>
 *   <li>100 未知 — chat_item_unkown</li>
 *   <li>101 主播文字 — chat_item_text_anchor</li>
 *   <li>102/104 用户文字 — chat_item_text_customer</li>
 *   <li>103 Q&amp;A — chat_item_qa</li>
 *   <li>105 图片-主播 — chat_item_pic_anchor</li>
 *   <li>106 图片-用户 — chat_item_pic_customer</li>
 *   <li>107 通话费-主播 — chat_item_call_bill_anchor</li>
 *   <li>108 通话费-用户 — chat_item_call_bill_customer</li>
 *   <li>110 语音-主播 — chat_item_voice_anchor</li>
 *   <li>111 语音-用户 — chat_item_voice_customer</li>
 *   <li>112/113 打赏-用户 — chat_item_tribute_customer</li>
 *   <li>114 私密图-主播 — chat_item_pri_pic_anchor</li>
 *   <li>115 索要打赏-主播 — chat_item_ask_tribute_anchor</li>
 *   <li>116 视频-主播 — chat_item_video_anchor</li>
 *   <li>117 地图-主播 — chat_item_map_anchor</li>
 *   <li>118 解锁私密图 — chat_item_unlock_pri_pic</li>
 *   <li>109/119 假视频 — chat_item_fake_video</li>
 * </ul>
 */
public class ChatItemBinder {

    /**
     * 注册所有聊天消息类型对应的布局资源映射。
     *
     * @param adapter 多布局适配器
     */
    public static void registerChatItems(BaseDelegateMultiAdapter<IMMessage, BaseViewHolderEx> adapter) {
        // The resolver becomes the adapter's delegate before any type is registered, so the
        // mappings below land on the same object the adapter already holds.
        TypeLayoutMapper<IMMessage> mapper = new MessageTypeDelegate();
        adapter.setMultiTypeDelegate(mapper);
        // Each value the resolver returns must be registered here to get a layout. 100 is the
        // fallback for the unknown layout. Some layouts serve two values: 102/104 share the
        // customer text bubble, 109/119 the fake video, and 112/113 the tribute bubble.
        // Registration order does not group types by kind, so check for duplicates before adding a
        // value.
        mapper.addItemType(100, ResourceIds.ChatLayoutIds.chat_item_unkown)
                .addItemType(101, ResourceIds.ChatLayoutIds.chat_item_text_anchor)
                .addItemType(102, ResourceIds.ChatLayoutIds.chat_item_text_customer)
                .addItemType(103, ResourceIds.ChatLayoutIds.chat_item_qa)
                .addItemType(104, ResourceIds.ChatLayoutIds.chat_item_text_customer)
                .addItemType(110, ResourceIds.ChatLayoutIds.chat_item_voice_anchor)
                .addItemType(111, ResourceIds.ChatLayoutIds.chat_item_voice_customer)
                .addItemType(107, ResourceIds.ChatLayoutIds.chat_item_call_bill_anchor)
                .addItemType(108, ResourceIds.ChatLayoutIds.chat_item_call_bill_customer)
                .addItemType(109, ResourceIds.ChatLayoutIds.chat_item_fake_video)
                .addItemType(119, ResourceIds.ChatLayoutIds.chat_item_fake_video)
                .addItemType(115, ResourceIds.ChatLayoutIds.chat_item_ask_tribute_anchor)
                .addItemType(117, ResourceIds.ChatLayoutIds.chat_item_map_anchor)
                .addItemType(118,ResourceIds.ChatLayoutIds.chat_item_unlock_pri_pic)
                .addItemType(112,ResourceIds.ChatLayoutIds.chat_item_tribute_customer)
                .addItemType(113,ResourceIds.ChatLayoutIds.chat_item_tribute_customer)
                .addItemType(105,ResourceIds.ChatLayoutIds.chat_item_pic_anchor)
                .addItemType(106,ResourceIds.ChatLayoutIds.chat_item_pic_customer)
                .addItemType(116,ResourceIds.ChatLayoutIds.chat_item_video_anchor)
                .addItemType(114,ResourceIds.ChatLayoutIds.chat_item_pri_pic_anchor);

    }
}
