/*
 * Holds aliases of resource ids from the module_base R class, grouped into nested classes by kind
 * so callers refer to them through one type. Every field is a plain copy of an R value: an int id,
 * or for styleables the same int array object. Some resources appear under two names, such as
 * Sending_failed in AppStringIds and StringRes, and push_up_anim_style in StyleIds and StyleRes;
 * both names of a pair hold an equal value, so either may be used.
 */
package app.config;

import com.welrovik.module_base.R;

public final class AppResources {
    /**
     * Animation resource ids, not Animation objects; load them through the framework, for example
     * AnimationUtils.loadAnimation.
     */
    public static final class Anims {
        public static final int activity_common_anim_in = R.anim.activity_common_anim_in;
        public static final int activity_common_anim_out = R.anim.activity_common_anim_out;
    }
    /**
     * String resource ids; pass them to Context.getString to get text, since the int itself is not
     * the message.
     */
    public static final class AppStringIds {
        public static final int Sending_failed = R.string.Sending_failed;
        public static final int diamonds_not_enough = R.string.diamonds_not_enough;
    }
    /**
     * A drawable resource id, resolved like any other drawable.
     */
    public static final class Backgrounds {
        public static final int common_bg_chat_place_holder = R.drawable.common_bg_chat_place_holder;
    }
    /**
     * Color resource ids, not ARGB values: resolve them with ContextCompat.getColor before using
     * them as colors.
     */
    public static final class Colors {
        public static final int genuine_action_bar_background_color = R.color.genuine_action_bar_background_color;
        public static final int theme_color = R.color.theme_color;
    }
    /**
     * A dimension resource id, not a pixel count; Resources.getDimensionPixelSize turns it into
     * pixels for the current screen density.
     */
    public static final class Dimens {
        public static final int base_action_bar_height = R.dimen.base_action_bar_height;
    }
    /**
     * Drawable ids whose names pair with the string ids of the same names in StringRes:
     * common_data_error, common_data_loading and common_data_no.
     */
    public static final class DrawableIds {
        public static final int common_data_error = R.drawable.common_data_error;
        public static final int common_data_loading = R.drawable.common_data_loading;
        public static final int common_data_no = R.drawable.common_data_no;
    }
    /**
     * Drawable ids, including selectors; a selector resolves to a different image per view state,
     * such as checked.
     */
    public static final class Drawables {
        public static final int common_picture_checkbox_icon_selector = R.drawable.common_picture_checkbox_icon_selector;
        public static final int common_picture_checkbox_num_selector = R.drawable.common_picture_checkbox_num_selector;
        public static final int common_picture_icon_arrow_down_bitmap = R.drawable.common_picture_icon_arrow_down_bitmap;
        public static final int common_picture_icon_arrow_up_bitmap = R.drawable.common_picture_icon_arrow_up_bitmap;
        public static final int common_picture_num_oval_theme_bg_shape = R.drawable.common_picture_num_oval_theme_bg_shape;
        public static final int common_picture_oval_theme_shape = R.drawable.common_picture_oval_theme_shape;
        public static final int picture_image_placeholder = R.drawable.picture_image_placeholder;
    }
    /**
     * A mipmap id, loaded the same way as a drawable id.
     */
    public static final class Icons {
        public static final int super_action_bar_back_black_bg = R.mipmap.super_action_bar_back_black_bg;
    }
    /**
     * View ids; findViewById returns null for them unless the inflated layout declares views with
     * these ids.
     */
    public static final class IdRes {
        public static final int empty_view_iv_image = R.id.empty_view_iv_image;
        public static final int empty_view_iv_loading_anim = R.id.empty_view_iv_loading_anim;
        public static final int empty_view_tv_prompt = R.id.empty_view_tv_prompt;
    }
    /**
     * More view ids, kept apart from IdRes; no code checks the split, and ids from either class
     * work alike.
     */
    public static final class IdRes2 {
        public static final int back = R.id.back;
        public static final int back_tiny = R.id.back_tiny;
        public static final int bottom_progressbar = R.id.bottom_progressbar;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_confirm = R.id.btn_confirm;
        public static final int current = R.id.current;
        public static final int fl_content = R.id.fl_content;
        public static final int iv_top = R.id.iv_top;
        public static final int layout_bottom = R.id.layout_bottom;
        public static final int layout_top = R.id.layout_top;
        public static final int loading = R.id.loading;
        public static final int progress = R.id.progress;
        public static final int progressbar = R.id.progressbar;
        public static final int rl_content = R.id.rl_content;
        public static final int rv_giftList = R.id.rv_giftList;
        public static final int srl_view = R.id.srl_view;
        public static final int start = R.id.start;
        public static final int surface_container = R.id.surface_container;
        public static final int thumb = R.id.thumb;
        public static final int total = R.id.total;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_hint = R.id.tv_hint;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_unlock_vip = R.id.tv_unlock_vip;
        public static final int video_view = R.id.video_view;
    }
    /**
     * Placeholder image ids mixing one mipmap with drawables; both kinds load through the same
     * drawable APIs.
     */
    public static final class Images {
        public static final int common_icon_region_placeholder = R.mipmap.common_icon_region_placeholder;
        public static final int common_icon_vip_place_holder = R.drawable.common_icon_vip_place_holder;
        public static final int common_img_place_holder = R.drawable.common_img_place_holder;
        public static final int common_no_user_avatar_female_placeholder = R.drawable.common_no_user_avatar_female_placeholder;
        public static final int common_no_user_avatar_male_placeholder = R.drawable.common_no_user_avatar_male_placeholder;
        public static final int common_no_user_avatar_placeholder = R.drawable.common_no_user_avatar_placeholder;
    }
    /**
     * Layout resource ids for setContentView or LayoutInflater.inflate.
     */
    public static final class LayoutRes {
        public static final int common_activity_video_player = R.layout.common_activity_video_player;
        public static final int common_activity_web = R.layout.common_activity_web;
        public static final int common_all_ui_player = R.layout.common_all_ui_player;
        public static final int common_dialog_common = R.layout.common_dialog_common;
        public static final int common_empty_view = R.layout.common_empty_view;
        public static final int common_pop_intercept = R.layout.common_pop_intercept;
        public static final int common_vp2_item_gift_list = R.layout.common_vp2_item_gift_list;
    }
    /**
     * String resource ids; Context.getString resolves each to the text for the current locale.
     */
    public static final class StringRes {
        public static final int Sending_failed = R.string.Sending_failed;
        public static final int common_data_error = R.string.common_data_error;
        public static final int common_data_loading = R.string.common_data_loading;
        public static final int common_data_no = R.string.common_data_no;
        public static final int common_response_code_not_network_available_0 = R.string.common_response_code_not_network_available_0;
        public static final int common_response_fail_retry = R.string.common_response_fail_retry;
        public static final int common_service_response_error = R.string.common_service_response_error;
        public static final int common_version_low_prompt = R.string.common_version_low_prompt;
        public static final int diamonds_not_enough = R.string.diamonds_not_enough;
        public static final int please_choice_gift = R.string.please_choice_gift;
    }
    public static final class StringResources {
        public static final int app_name = R.string.app_name;
    }
    /**
     * String ids for a browser-download prompt: title, content, confirm and cancel, one per dialog
     * part.
     */
    public static final class Strings {
        public static final int common_alert_dialog_browser_download_prompt_cancel = R.string.common_alert_dialog_browser_download_prompt_cancel;
        public static final int common_alert_dialog_browser_download_prompt_confirm = R.string.common_alert_dialog_browser_download_prompt_confirm;
        public static final int common_alert_dialog_browser_download_prompt_content = R.string.common_alert_dialog_browser_download_prompt_content;
        public static final int common_alert_dialog_browser_download_prompt_title = R.string.common_alert_dialog_browser_download_prompt_title;
    }
    /**
     * A style resource id; pass it where an API expects a style id.
     */
    public static final class StyleIds {
        public static final int push_up_anim_style = R.style.push_up_anim_style;
    }
    public static final class StyleRes {
        public static final int push_up_anim_style = R.style.push_up_anim_style;
    }
    /**
     * Styleable data for two custom views: each int[] lists the attributes the view reads, and
     * each following int is an index into that array. Pass the array to obtainStyledAttributes and
     * the index to the returned TypedArray getter; for example
     * common_ShapedImageView_common_round_radius selects the radius entry of the ShapedImageView
     * attributes.
     */
    public static final class Styleable {
        /**
         * The same array object that R.styleable holds; final fixes only the reference, so its
         * elements are shared with R.
         */
        public static final int[] common_FlippedGradientTextView = R.styleable.common_FlippedGradientTextView;
        public static final int common_FlippedGradientTextView_common_FlippedGradientTextView_centerColor = R.styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_centerColor;
        public static final int common_FlippedGradientTextView_common_FlippedGradientTextView_endColor = R.styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_endColor;
        public static final int common_FlippedGradientTextView_common_FlippedGradientTextView_orientation = R.styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_orientation;
        public static final int common_FlippedGradientTextView_common_FlippedGradientTextView_startColor = R.styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_startColor;
        /**
         * Indices below are positions within this array, not attribute ids.
         */
        public static final int[] common_ShapedImageView = R.styleable.common_ShapedImageView;
        public static final int common_ShapedImageView_common_corners = R.styleable.common_ShapedImageView_common_corners;
        public static final int common_ShapedImageView_common_round_radius = R.styleable.common_ShapedImageView_common_round_radius;
        public static final int common_ShapedImageView_common_shape_mode = R.styleable.common_ShapedImageView_common_shape_mode;
        public static final int common_ShapedImageView_common_stroke_color = R.styleable.common_ShapedImageView_common_stroke_color;
        public static final int common_ShapedImageView_common_stroke_width = R.styleable.common_ShapedImageView_common_stroke_width;
    }
    /**
     * Styleable array and indices for the stroke variant of the gradient text view; its
     * strokeWidth index has no counterpart in Styleable.
     */
    public static final class StyleableRes {
        /**
         * Indices below are valid only with a TypedArray obtained from this array.
         */
        public static final int[] common_FlippedGradientStrokeTextView = R.styleable.common_FlippedGradientStrokeTextView;
        public static final int common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_centerColor = R.styleable.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_centerColor;
        public static final int common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_endColor = R.styleable.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_endColor;
        public static final int common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_orientation = R.styleable.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_orientation;
        public static final int common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_startColor = R.styleable.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_startColor;
        public static final int common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_strokeWidth = R.styleable.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_strokeWidth;
    }
}
