/*
 * Constant aliases for the module_base layout, style and view ids, so callers can use these nested
 * holders instead of importing the module's R class.
 */
package resource;

import com.welrovik.module_base.R;

public final class ResourceIds {
    public static final class ChatLayoutIds {
        public static final int chat_white_notification = R.layout.chat_white_notification;
    }
    public static final class StyleIds {
        public static final int common_callsendmsgdialog = R.style.common_callsendmsgdialog;
        public static final int priPhotoStyle = R.style.priPhotoStyle;
    }
    public static final class ViewIds {
        public static final int iv_head = R.id.iv_head;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_nickname = R.id.tv_nickname;
    }
}
