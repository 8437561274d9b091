/*
 * Re-exports ids from this module's R class as constants in nested groups by resource kind, so
 * callers name them through one class. Each constant copies its R field, so if a resource is
 * renamed or removed this file stops compiling and must change with it.
 */
package com.welrovik.module_base;

public final class AppResources {
    /**
     * Only the theme colour is exported; more colours are added the same way, as a static final
     * int copied from R.
     */
    public static final class ColorResources {
        public static final int theme_color = R.color.theme_color;
    }
    /**
     * View ids for findViewById. Each constant equals the R.id value it copies, so a view can be
     * looked up under either name.
     */
    public static final class Id {
        public static final int bpv_view = R.id.bpv_view;
        public static final int common_action_bar = R.id.common_action_bar;
        public static final int iv_complete = R.id.iv_complete;
        public static final int super_action_bar = R.id.super_action_bar;
        public static final int super_action_bar_ll_container_left = R.id.super_action_bar_ll_container_left;
        public static final int super_action_bar_ll_container_middle = R.id.super_action_bar_ll_container_middle;
        public static final int super_action_bar_ll_container_right = R.id.super_action_bar_ll_container_right;
        public static final int super_action_bar_middle_tv_title = R.id.super_action_bar_middle_tv_title;
        public static final int tv_complete = R.id.tv_complete;
        public static final int v_action_bar_line = R.id.v_action_bar_line;
        public static final int v_status_bar = R.id.v_status_bar;
    }
    /**
     * Layout ids for inflation; the three super_action_bar_common layouts are separate resources
     * that share one name prefix.
     */
    public static final class Layout {
        public static final int include_action_bar = R.layout.include_action_bar;
        public static final int include_dialog_bottom_sheet_view = R.layout.include_dialog_bottom_sheet_view;
        public static final int listview_ball_footer_view = R.layout.listview_ball_footer_view;
        public static final int super_action_bar_common_basics = R.layout.super_action_bar_common_basics;
        public static final int super_action_bar_common_left_right_img_btn = R.layout.super_action_bar_common_left_right_img_btn;
        public static final int super_action_bar_common_left_right_txt_btn = R.layout.super_action_bar_common_left_right_txt_btn;
    }
    /**
     * String ids, to be resolved with getString on a Context before display.
     */
    public static final class StringResources {
        public static final int common_progress_dialog_loading = R.string.common_progress_dialog_loading;
        public static final int response_code_network_available_slow = R.string.response_code_network_available_slow;
    }
    /**
     * Style ids, usable wherever a theme or style id is expected, for example when creating a
     * dialog.
     */
    public static final class StyleResources {
        public static final int bind_phone_recycler_style = R.style.bind_phone_recycler_style;
        public static final int transparentFrameWindowStyle = R.style.transparentFrameWindowStyle;
    }
}
