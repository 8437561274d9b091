/*
 * A second table of R ids for the user, account and purchase screens, grouped into nested classes
 * like ResourceIds. The lower-case classes anim, color, id, layout and string reuse R's own nested
 * class names. Several groups repeat the same ids: AnimIds, Animations and anim hold the same two
 * animations, Ids and id share btn_continue, and StringIds and string share app_name. Every copy
 * reads the same R field, so duplicates are always equal, and a renamed resource has to be updated
 * in each copy before the file compiles again.
 */
package res;

public final class Resources2 {
    /**
     * The two fade animations, read from R.anim, with the same values as Animations and anim.
     */
    public static final class AnimIds {
        public static final int common_activity_fade_in = R.anim.common_activity_fade_in;
        public static final int common_activity_fade_out = R.anim.common_activity_fade_out;
    }
    /**
     * A duplicate of AnimIds; either class name gives the same two ids.
     */
    public static final class Animations {
        public static final int common_activity_fade_in = R.anim.common_activity_fade_in;
        public static final int common_activity_fade_out = R.anim.common_activity_fade_out;
    }
    /**
     * An array resource id for the report reasons, read from R.array.
     */
    public static final class ArrayIds {
        public static final int user_report_reason_list = R.array.user_report_reason_list;
    }
    /**
     * Drawable ids read from R.drawable, named after their files. The same simple class name
     * exists in ResourceIds, with different contents.
     */
    public static final class DrawableIds {
        /**
         * bg_send_code_gray and bg_send_code_red are two backgrounds that share a base name.
         */
        public static final int bg_send_code_gray = R.drawable.bg_send_code_gray;
        public static final int bg_send_code_red = R.drawable.bg_send_code_red;
        public static final int bg_spinner_popu = R.drawable.bg_spinner_popu;
        /**
         * The gender backgrounds come as a man and woman pair, next to each other.
         */
        public static final int common_nearby_gender_man_bg = R.drawable.common_nearby_gender_man_bg;
        public static final int common_nearby_gender_woman_bg = R.drawable.common_nearby_gender_woman_bg;
        public static final int shape_bind_area_bg = R.drawable.shape_bind_area_bg;
        /**
         * spinner_dis_bg and spinner_show_bg form another pair, next to bg_spinner_popu.
         */
        public static final int spinner_dis_bg = R.drawable.spinner_dis_bg;
        public static final int spinner_show_bg = R.drawable.spinner_show_bg;
        /**
         * Only the first rate drawable, user_rate_1, is exposed in this table.
         */
        public static final int user_rate_1 = R.drawable.user_rate_1;
    }
    /**
     * View ids from R.id. btn_continue also appears in id, and rl_content also appears in
     * ResourceIds.ViewIds, with equal values in each case.
     */
    public static final class Ids {
        public static final int btn_continue = R.id.btn_continue;
        public static final int btn_login = R.id.btn_login;
        public static final int fl_header = R.id.fl_header;
        public static final int ftv_diamond_balance = R.id.ftv_diamond_balance;
        public static final int ftv_get_diamond = R.id.ftv_get_diamond;
        public static final int ftv_get_vip = R.id.ftv_get_vip;
        public static final int imageview = R.id.imageview;
        public static final int iv1 = R.id.iv1;
        public static final int iv_add = R.id.iv_add;
        public static final int iv_banner = R.id.iv_banner;
        public static final int iv_country = R.id.iv_country;
        public static final int iv_cover = R.id.iv_cover;
        public static final int iv_gift_icon = R.id.iv_gift_icon;
        public static final int iv_head = R.id.iv_head;
        public static final int iv_pay_method = R.id.iv_pay_method;
        public static final int iv_play = R.id.iv_play;
        public static final int iv_privilege_icon = R.id.iv_privilege_icon;
        public static final int iv_rate = R.id.iv_rate;
        public static final int iv_select = R.id.iv_select;
        public static final int iv_video = R.id.iv_video;
        public static final int iv_visitorHeader = R.id.iv_visitorHeader;
        public static final int ll_is_vip = R.id.ll_is_vip;
        public static final int ll_modify_password = R.id.ll_modify_password;
        public static final int ll_name_price = R.id.ll_name_price;
        public static final int ll_unlock = R.id.ll_unlock;
        public static final int rl_content = R.id.rl_content;
        public static final int textView = R.id.textView;
        public static final int tv_block_nickname = R.id.tv_block_nickname;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_diamond_num = R.id.tv_diamond_num;
        public static final int tv_distance = R.id.tv_distance;
        public static final int tv_gender = R.id.tv_gender;
        public static final int tv_gift_name = R.id.tv_gift_name;
        public static final int tv_gift_num = R.id.tv_gift_num;
        public static final int tv_good_dollar = R.id.tv_good_dollar;
        public static final int tv_good_name = R.id.tv_good_name;
        public static final int tv_good_price = R.id.tv_good_price;
        public static final int tv_label = R.id.tv_label;
        public static final int tv_link_facebook = R.id.tv_link_facebook;
        public static final int tv_link_google = R.id.tv_link_google;
        public static final int tv_nickname = R.id.tv_nickname;
        public static final int tv_ok = R.id.tv_ok;
        public static final int tv_online = R.id.tv_online;
        public static final int tv_privilege_info = R.id.tv_privilege_info;
        public static final int tv_privilege_text = R.id.tv_privilege_text;
        public static final int tv_second = R.id.tv_second;
        public static final int tv_sign = R.id.tv_sign;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_unblock = R.id.tv_unblock;
    }
    /**
     * Mostly drawables, but super_action_bar_back_black_bg reads R.mipmap, so moving that image
     * into a drawable folder means changing this line to R.drawable.
     */
    public static final class ImageIds {
        public static final int super_action_bar_back_black_bg = R.mipmap.super_action_bar_back_black_bg;
        /**
         * Five privilege icons, numbered 1 to 5.
         */
        public static final int user_privilege_1 = R.drawable.user_privilege_1;
        public static final int user_privilege_2 = R.drawable.user_privilege_2;
        public static final int user_privilege_3 = R.drawable.user_privilege_3;
        public static final int user_privilege_4 = R.drawable.user_privilege_4;
        public static final int user_privilege_5 = R.drawable.user_privilege_5;
        /**
         * user_vistor_man and user_vistor_women keep the spelling of their resource names.
         * Renaming only these fields needs no resource change, but renaming the files needs these
         * R references changed as well.
         */
        public static final int user_vistor_man = R.drawable.user_vistor_man;
        public static final int user_vistor_women = R.drawable.user_vistor_women;
    }
    /**
     * Item, picker and popup layouts from R.layout, each field named after its layout file.
     */
    public static final class LayoutIds {
        public static final int user_item_banner = R.layout.user_item_banner;
        public static final int user_item_diamond = R.layout.user_item_diamond;
        public static final int user_item_edit_info_album = R.layout.user_item_edit_info_album;
        public static final int user_item_member_privilege = R.layout.user_item_member_privilege;
        public static final int user_item_my_gift = R.layout.user_item_my_gift;
        public static final int user_item_pay = R.layout.user_item_pay;
        public static final int user_item_rate_us = R.layout.user_item_rate_us;
        public static final int user_item_report_reason = R.layout.user_item_report_reason;
        public static final int user_item_rv_block_act = R.layout.user_item_rv_block_act;
        public static final int user_item_system_notify = R.layout.user_item_system_notify;
        public static final int user_item_user_detail_photo = R.layout.user_item_user_detail_photo;
        public static final int user_item_user_detail_video = R.layout.user_item_user_detail_video;
        public static final int user_item_vip = R.layout.user_item_vip;
        public static final int user_item_visitor_mine = R.layout.user_item_visitor_mine;
        public static final int user_item_visitor_no_vip = R.layout.user_item_visitor_no_vip;
        public static final int user_item_visitor_vip = R.layout.user_item_visitor_vip;
        public static final int user_phone_bind_item = R.layout.user_phone_bind_item;
        public static final int user_pic_add = R.layout.user_pic_add;
        /**
         * Three popup layouts for purchase results: diamond success, failure and VIP success.
         */
        public static final int user_pop_buy_diamond_success = R.layout.user_pop_buy_diamond_success;
        public static final int user_pop_buy_failed = R.layout.user_pop_buy_failed;
        public static final int user_pop_buy_vip_success = R.layout.user_pop_buy_vip_success;
    }
    /**
     * String ids, several starting with a capital letter because their resource names do, such as
     * Give and Edit_information.
     */
    public static final class StringIds {
        public static final int Edit_information = R.string.Edit_information;
        public static final int Give = R.string.Give;
        public static final int Improper_Nickname = R.string.Improper_Nickname;
        public static final int Improper_Signature = R.string.Improper_Signature;
        public static final int Incorrect_verification_code = R.string.Incorrect_verification_code;
        public static final int Phone_number_successfully_linked = R.string.Phone_number_successfully_linked;
        public static final int bind_failed = R.string.bind_failed;
        public static final int bind_success = R.string.bind_success;
        public static final int blocked_list = R.string.blocked_list;
        public static final int code_limit = R.string.code_limit;
        /**
         * A long name kept exactly as the resource declares it.
         */
        public static final int common_response_code_not_network_available_0 = R.string.common_response_code_not_network_available_0;
        public static final int confirm_payment = R.string.confirm_payment;
        /**
         * The same R.string value as ResourceIds.StringIds.net_error_click_again.
         */
        public static final int net_error_click_again = R.string.net_error_click_again;
        public static final int please_try_again = R.string.please_try_again;
        public static final int unbind_failed_hint = R.string.unbind_failed_hint;
        public static final int unbind_success = R.string.unbind_success;
        public static final int user_About_Flipped = R.string.user_About_Flipped;
        public static final int user_Account_and_security = R.string.user_Account_and_security;
        public static final int user_Diamond = R.string.user_Diamond;
        public static final int user_Link = R.string.user_Link;
        public static final int user_My_gift = R.string.user_My_gift;
        public static final int user_Unlink = R.string.user_Unlink;
        public static final int user_VIP = R.string.user_VIP;
        public static final int user_Visitors = R.string.user_Visitors;
        public static final int user_login_account_prompt_account = R.string.user_login_account_prompt_account;
        public static final int user_login_account_prompt_login_failed = R.string.user_login_account_prompt_login_failed;
        public static final int user_login_account_prompt_password = R.string.user_login_account_prompt_password;
        /**
         * The privilege strings come in pairs of a text and its _info string for numbers 1, 4, 5,
         * 8 and 9, and each listed number has both fields here.
         */
        public static final int user_privilege_text1 = R.string.user_privilege_text1;
        public static final int user_privilege_text1_info = R.string.user_privilege_text1_info;
        public static final int user_privilege_text4 = R.string.user_privilege_text4;
        public static final int user_privilege_text4_info = R.string.user_privilege_text4_info;
        public static final int user_privilege_text5 = R.string.user_privilege_text5;
        public static final int user_privilege_text5_info = R.string.user_privilege_text5_info;
        public static final int user_privilege_text8 = R.string.user_privilege_text8;
        public static final int user_privilege_text8_info = R.string.user_privilege_text8_info;
        public static final int user_privilege_text9 = R.string.user_privilege_text9;
        public static final int user_privilege_text9_info = R.string.user_privilege_text9_info;
        public static final int user_register_step_1_register_failed = R.string.user_register_step_1_register_failed;
        /**
         * Two sign-in failure messages, one for each provider named.
         */
        public static final int user_sign_in_auth_failure_facebook = R.string.user_sign_in_auth_failure_facebook;
        public static final int user_sign_in_auth_failure_google = R.string.user_sign_in_auth_failure_google;
    }
    /**
     * The only style id, read from R.style.
     */
    public static final class StyleIds {
        public static final int transparentFrameWindowStyle = R.style.transparentFrameWindowStyle;
    }
    /**
     * A third copy of the two fade animations, equal to AnimIds and Animations.
     */
    public static final class anim {
        public static final int common_activity_fade_in = R.anim.common_activity_fade_in;
        public static final int common_activity_fade_out = R.anim.common_activity_fade_out;
    }
    /**
     * One colour id under an R-style class name, separate from ResourceIds.ColorIds.
     */
    public static final class color {
        public static final int color_868686 = R.color.color_868686;
    }
    /**
     * View ids under R's own class name. btn_continue has the same value as Ids.btn_continue.
     */
    public static final class id {
        public static final int btn_continue = R.id.btn_continue;
        public static final int btn_submit = R.id.btn_submit;
        public static final int iv_photo = R.id.iv_photo;
        public static final int tv_about = R.id.tv_about;
        public static final int tv_account = R.id.tv_account;
        public static final int tv_block_list = R.id.tv_block_list;
        public static final int tv_rate_us = R.id.tv_rate_us;
        public static final int tv_switch = R.id.tv_switch;
    }
    /**
     * One layout id under an R-style class name, kept apart from LayoutIds.
     */
    public static final class layout {
        public static final int user_register_step2_action_bar_right = R.layout.user_register_step2_action_bar_right;
    }
    /**
     * String ids under R's own class name. app_name has the same value as StringIds.app_name and
     * ResourceIds.StringIds.app_name.
     */
    public static final class string {
        public static final int Set_password = R.string.Set_password;
        public static final int Setting = R.string.Setting;
        public static final int app_name = R.string.app_name;
        public static final int hint_follow_rule = R.string.hint_follow_rule;
        public static final int hint_input_current_password = R.string.hint_input_current_password;
        public static final int hint_input_new_password = R.string.hint_input_new_password;
        public static final int hint_not_the_same_password = R.string.hint_not_the_same_password;
        public static final int picture_done = R.string.picture_done;
        public static final int report = R.string.report;
        public static final int user_Change_password = R.string.user_Change_password;
        public static final int user_register_step_2_desc_1_param = R.string.user_register_step_2_desc_1_param;
        public static final int user_register_step_2_photo_choose_prompt = R.string.user_register_step_2_photo_choose_prompt;
        public static final int user_register_step_2_photo_failure_prompt = R.string.user_register_step_2_photo_failure_prompt;
        public static final int user_register_step_2_title = R.string.user_register_step_2_title;
        public static final int user_report_content_empty_prompt = R.string.user_report_content_empty_prompt;
        public static final int user_report_failure_prompt = R.string.user_report_failure_prompt;
        public static final int user_report_image_empty_prompt = R.string.user_report_image_empty_prompt;
    }
}
