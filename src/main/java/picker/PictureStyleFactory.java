/*
 * Builds PictureSelectorUIStyle objects for the picture selector. createDefaultStyle fills the
 * status bar, title bar, album list, bottom bar and navigation bar settings from app resources.
 * createNumberStyle and createTotalStyle each start from a fresh default style and change only the
 * item check drawable, the done-button text and one switch flag. Title area text follows
 * darkStatusBar: dark when it is true and white otherwise. Each call returns a new object, so a
 * caller can change its result without affecting other styles.
 */
package picker;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.style.PictureSelectorUIStyle;

import app.config.AppResources;

import util.DimenUtil;
import utils.StatusBarUtils;

public class PictureStyleFactory extends PictureSelectorUIStyle {

    /**
     * Copied from StatusBarUtils.darkStatusBar once, when this class is initialized; later changes
     * to that field are not seen here unless this field is reassigned.
     */
    public static boolean darkStatusBar = StatusBarUtils.darkStatusBar;

    /**
     * 提供默认样式
     *
     */
    public static PictureSelectorUIStyle createDefaultStyle(Context context) {
        PictureSelectorUIStyle numberStyle = new PictureSelectorUIStyle();
        //1.状态栏背景色
        numberStyle.picture_statusBarBackgroundColor = ContextCompat.getColor(context, AppResources.Colors.genuine_action_bar_background_color);
        numberStyle.picture_statusBarChangeTextColor = darkStatusBar;
        //2.标题栏背景色
        numberStyle.picture_top_titleBarBackgroundColor = ContextCompat.getColor(context, AppResources.Colors.genuine_action_bar_background_color);
        // Height is read as a pixel size from the base_action_bar_height dimension resource.
        numberStyle.picture_top_titleBarHeight = context.getResources().getDimensionPixelSize(AppResources.Dimens.base_action_bar_height);
        //标题返回icon
        numberStyle.picture_top_leftBack = AppResources.Icons.super_action_bar_back_black_bg;
        //标题栏右侧文字
        numberStyle.picture_top_titleRightTextSize = 14;
        // Right-hand title text is #666666 when darkStatusBar is true and opaque white otherwise;
        // both array entries hold the same color.
        numberStyle.picture_top_titleRightTextColor = darkStatusBar ? new int[]{Color.parseColor("#666666"), Color.parseColor("#666666")} :
                new int[]{0xffffffff, 0xffffffff};

        //3.图片列表背景色
        numberStyle.picture_container_backgroundColor = 0xFFFFFFFF;

        //4.相册列表主题样式
        numberStyle.picture_album_textSize = 16; //标题文字大小
        numberStyle.picture_album_backgroundStyle = com.luck.picture.lib.R.drawable.picture_item_select_bg;//相册背景色
        numberStyle.picture_album_textColor = Color.parseColor("#4d4d4d");// 相册列表标题颜色

        //5.标题栏支持的属性
        numberStyle.picture_top_titleTextSize = 16;
        // The title is opaque black when darkStatusBar is true and opaque white otherwise,
        // matching the right-hand text choice above.
        numberStyle.picture_top_titleTextColor = darkStatusBar ? 0xFF000000 : 0xFFFFFFFF;
        numberStyle.picture_top_titleArrowLeftPadding = DimenUtil.dpToPx(2);
        numberStyle.picture_top_titleArrowUpDrawable = AppResources.Drawables.common_picture_icon_arrow_up_bitmap;
        numberStyle.picture_top_titleArrowDownDrawable = AppResources.Drawables.common_picture_icon_arrow_down_bitmap;


        //6.相册列表勾选图标
        numberStyle.picture_album_checkDotStyle = AppResources.Drawables.common_picture_oval_theme_shape;
        //11.底部预览按钮处
        numberStyle.picture_bottom_previewNormalText = com.luck.picture.lib.R.string.picture_preview;
        numberStyle.picture_bottom_previewTextSize = 14;
        // Preview and done text both use gray #979797 as the first array entry and the theme color
        // as the second.
        numberStyle.picture_bottom_previewTextColor = new int[]{Color.parseColor("#979797"), ContextCompat.getColor(context, AppResources.Colors.theme_color)};
        //12.完成按钮处
        numberStyle.picture_bottom_completeRedDotTextSize = 12;
        numberStyle.picture_bottom_completeRedDotBackground = AppResources.Drawables.common_picture_num_oval_theme_bg_shape;
        numberStyle.picture_bottom_completeRedDotTextColor = 0xFFFFFFFF;
        numberStyle.picture_bottom_completeTextSize = 14;
        numberStyle.picture_bottom_completeTextColor = new int[]{Color.parseColor("#979797"), ContextCompat.getColor(context, AppResources.Colors.theme_color)};

        //13.底部背景色
        numberStyle.picture_bottom_barBackgroundColor = 0xFFFFFFFF;
        // The bar height goes through DimenUtil.dpToPx(45), unlike the text sizes above, which are
        // plain numbers.
        numberStyle.picture_bottom_barHeight = DimenUtil.dpToPx(45);
        //14.导航栏颜色
        numberStyle.picture_navBarColor = ContextCompat.getColor(context, AppResources.Colors.theme_color);
        return numberStyle;

    }


    /**
     * 提供数字样式风格
     *
     */
    public static PictureSelectorUIStyle createNumberStyle(Context context) {
        // Starts from a new default style, then switches the check drawable to the numbered
        // selector and sets picture_switchSelectNumberStyle.
        PictureSelectorUIStyle numberStyle = createDefaultStyle(context);
        numberStyle.picture_check_style = (AppResources.Drawables.common_picture_checkbox_num_selector);//设置RecyclerView item选择样式
        numberStyle.picture_bottom_completeNormalText = com.luck.picture.lib.R.string.picture_done;//设置底部按钮文本
        numberStyle.picture_switchSelectNumberStyle = true;//设置标题栏右侧选择序号是否随切换顺序
        return numberStyle;
    }


    /**
     * 提供选择总数样式风格
     *
     */
    public static PictureSelectorUIStyle createTotalStyle(Context context) {
        // Same base as createNumberStyle, but uses the icon check selector and sets
        // picture_switchSelectTotalStyle instead of the number flag.
        PictureSelectorUIStyle totalStyle = createDefaultStyle(context);
        //设置RecyclerView item选择样式/设置是否启用切换选择总数样式
        totalStyle.picture_check_style = (AppResources.Drawables.common_picture_checkbox_icon_selector);
        //设置底部按钮文本
        totalStyle.picture_bottom_completeNormalText = com.luck.picture.lib.R.string.picture_done;
        totalStyle.picture_switchSelectTotalStyle = true;
        return totalStyle;
    }


}
