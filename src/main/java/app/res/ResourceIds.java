/*
 * Re-exports resource ids from the module_base R class as constants grouped by kind, so code in
 * the app packages refers to them through one holder. Each constant copies its R field. If a
 * referenced resource is renamed or removed in module_base, this class stops compiling, so it must
 * change together with the resources.
 */
package app.res;

import com.welrovik.module_base.R;

public final class ResourceIds {
    /**
     * Layout ids for chat rows and the call layout. Most rows come in anchor and customer
     * variants. chat_item_unkown keeps the spelling of its resource name, so searches must use
     * that spelling.
     */
    public static final class ChatLayoutIds {
        /**
         * Each constant has the same value as the R field it copies, so either name works wherever
         * a layout id is expected, for example when inflating.
         */
        public static final int chat_item_ask_tribute_anchor = R.layout.chat_item_ask_tribute_anchor;
        public static final int chat_item_call_bill_anchor = R.layout.chat_item_call_bill_anchor;
        public static final int chat_item_call_bill_customer = R.layout.chat_item_call_bill_customer;
        public static final int chat_item_fake_video = R.layout.chat_item_fake_video;
        public static final int chat_item_map_anchor = R.layout.chat_item_map_anchor;
        public static final int chat_item_pic_anchor = R.layout.chat_item_pic_anchor;
        public static final int chat_item_pic_customer = R.layout.chat_item_pic_customer;
        public static final int chat_item_pri_pic_anchor = R.layout.chat_item_pri_pic_anchor;
        public static final int chat_item_qa = R.layout.chat_item_qa;
        public static final int chat_item_text_anchor = R.layout.chat_item_text_anchor;
        public static final int chat_item_text_customer = R.layout.chat_item_text_customer;
        public static final int chat_item_tribute_customer = R.layout.chat_item_tribute_customer;
        public static final int chat_item_unkown = R.layout.chat_item_unkown;
        public static final int chat_item_unlock_pri_pic = R.layout.chat_item_unlock_pri_pic;
        public static final int chat_item_video_anchor = R.layout.chat_item_video_anchor;
        public static final int chat_item_voice_anchor = R.layout.chat_item_voice_anchor;
        public static final int chat_item_voice_customer = R.layout.chat_item_voice_customer;
        public static final int chat_layout_call = R.layout.chat_layout_call;
    }
    /**
     * A single drawable id, exported the same way.
     */
    public static final class CommonIds {
        public static final int common_icon_logo = R.drawable.common_icon_logo;
    }
    /**
     * String ids, to be resolved with getString on a Context before display.
     */
    public static final class StringIds {
        public static final int net_call = R.string.net_call;
        public static final int you_has_call = R.string.you_has_call;
    }
}
