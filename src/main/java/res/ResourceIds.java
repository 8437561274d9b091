/*
 * Groups generated resource ids from R, the R of this same package, into nested classes by kind,
 * so callers write ResourceIds.ViewIds.iv_avatar and similar. Each field copies its R value when
 * its nested class is initialised. Field names repeat the resource names exactly, so removing or
 * renaming a resource breaks compilation here until the matching field changes too. DrawableIds,
 * LayoutIds and StringIds share simple names with nested classes of Resources2, so a file that
 * uses both needs one of them qualified.
 */
package res;

public final class ResourceIds {
    /**
     * Animator resources, read from R.animator and not from R.anim.
     */
    public static final class AnimatorIds {
        public static final int chat_animator_chat_gift = R.animator.chat_animator_chat_gift;
        public static final int chat_animator_chat_gift_light = R.animator.chat_animator_chat_gift_light;
    }
    /**
     * Holds a single chat row layout, kept apart from LayoutIds.
     */
    public static final class ChatLayoutIds {
        public static final int chat_item_point = R.layout.chat_item_point;
    }
    /**
     * Colour resource ids, named exactly as in the resource files.
     */
    public static final class ColorIds {
        public static final int color_24ff00 = R.color.color_24ff00;
        public static final int color_f9b83a = R.color.color_f9b83a;
    }
    /**
     * Another drawable table. Like DrawableIds, every value comes from R.drawable, and the split
     * between the two tables is only a grouping.
     */
    public static final class CommonIds {
        public static final int chat_icon_mute = R.drawable.chat_icon_mute;
        public static final int chat_icon_text_input = R.drawable.chat_icon_text_input;
        public static final int chat_icon_unmute = R.drawable.chat_icon_unmute;
        public static final int chat_icon_voice_input = R.drawable.chat_icon_voice_input;
        public static final int chat_more = R.drawable.chat_more;
        public static final int no_team_msg = R.drawable.no_team_msg;
    }
    public static final class DrawableIds {
        public static final int chat_shape_social_busy = R.drawable.chat_shape_social_busy;
        public static final int chat_shape_social_online = R.drawable.chat_shape_social_online;
    }
    /**
     * Layout ids from R.layout, each named after its layout file.
     */
    public static final class LayoutIds {
        public static final int chat_float_audio = R.layout.chat_float_audio;
        public static final int main_activity_main = R.layout.main_activity_main;
        public static final int main_dialog_exit_retention = R.layout.main_dialog_exit_retention;
        public static final int main_dialog_register_guide = R.layout.main_dialog_register_guide;
        public static final int main_item_register_guide = R.layout.main_item_register_guide;
    }
    /**
     * String ids that keep the resource's own spelling and casing, such as Confirm and _km, since
     * both are legal Java field names.
     */
    public static final class StringIds {
        public static final int Confirm = R.string.Confirm;
        public static final int _km = R.string._km;
        public static final int app_name = R.string.app_name;
        public static final int app_team = R.string.app_team;
        public static final int block_content = R.string.block_content;
        public static final int block_failure = R.string.block_failure;
        public static final int block_success = R.string.block_success;
        public static final int buy_pri_photo_failed = R.string.buy_pri_photo_failed;
        public static final int buy_pri_photo_success = R.string.buy_pri_photo_success;
        public static final int call_bill_no_answer = R.string.call_bill_no_answer;
        public static final int call_bill_other_busy = R.string.call_bill_other_busy;
        public static final int call_bill_reject = R.string.call_bill_reject;
        public static final int call_end = R.string.call_end;
        public static final int call_timeout = R.string.call_timeout;
        public static final int can_not_recorder_voice = R.string.can_not_recorder_voice;
        public static final int common_cancel = R.string.common_cancel;
        public static final int confirm_hung_up = R.string.confirm_hung_up;
        public static final int diamonds_not_enough = R.string.diamonds_not_enough;
        public static final int home_item_hot_busy = R.string.home_item_hot_busy;
        public static final int home_item_hot_online = R.string.home_item_hot_online;
        public static final int invite_for_answer = R.string.invite_for_answer;
        public static final int invite_you_audio = R.string.invite_you_audio;
        public static final int locationPermissionDeclined = R.string.locationPermissionDeclined;
        public static final int net_error_click_again = R.string.net_error_click_again;
        public static final int other_hung_up = R.string.other_hung_up;
        public static final int recordFailed = R.string.recordFailed;
        public static final int tips = R.string.tips;
        public static final int vip_expired = R.string.vip_expired;
    }
    /**
     * View ids from R.id. rl_content here is the same value as Resources2.Ids.rl_content, because
     * both read the same R field.
     */
    public static final class ViewIds {
        public static final int btn_exit = R.id.btn_exit;
        public static final int btn_go = R.id.btn_go;
        public static final int btn_go_chat = R.id.btn_go_chat;
        public static final int fl_locationMap = R.id.fl_locationMap;
        public static final int fl_priPhoto = R.id.fl_priPhoto;
        public static final int fragment_container = R.id.fragment_container;
        public static final int iv_avatar = R.id.iv_avatar;
        public static final int iv_failed = R.id.iv_failed;
        public static final int iv_pic = R.id.iv_pic;
        public static final int iv_point = R.id.iv_point;
        public static final int ll_call = R.id.ll_call;
        public static final int ll_content = R.id.ll_content;
        public static final int ll_in = R.id.ll_in;
        public static final int map = R.id.map;
        public static final int navigation = R.id.navigation;
        public static final int rl_content = R.id.rl_content;
        public static final int rv_user = R.id.rv_user;
        public static final int tv_desc = R.id.tv_desc;
        public static final int tv_title = R.id.tv_title;
        public static final int v_bg = R.id.v_bg;
    }
}
