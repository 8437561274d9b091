package app.core;

import android.text.TextUtils;

import com.bumptech.glide.request.RequestOptions;

import app.config.AppResources;
import app.transform.ImageTransformation;

/**
 * app.core.PlaceholderOptions
 * Glide placeholder and error options of the apps
 */
public class PlaceholderOptions {

    public PlaceholderOptions() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Default PlaceHolder
     *
     * @return RequestOptions
     */
    public static RequestOptions getAvatarPlaceholder() {
        return new RequestOptions()
                .x0(AppResources.Images.common_no_user_avatar_placeholder)
                .y(AppResources.Images.common_no_user_avatar_placeholder)
                .A(AppResources.Images.common_no_user_avatar_placeholder);
    }

    /**
     * Gender PlaceHolder
     *
     * @param placeholderGender 0:女，1:男
     * @return RequestOptions
     */
    public static RequestOptions getGenderAvatarPlaceholder(String placeholderGender) {
        return new RequestOptions()
                .x0(TextUtils.equals("1", placeholderGender) ? AppResources.Images.common_no_user_avatar_male_placeholder : AppResources.Images.common_no_user_avatar_female_placeholder)
                .y(TextUtils.equals("1", placeholderGender) ? AppResources.Images.common_no_user_avatar_male_placeholder : AppResources.Images.common_no_user_avatar_female_placeholder)
                .A(TextUtils.equals("1", placeholderGender) ? AppResources.Images.common_no_user_avatar_male_placeholder : AppResources.Images.common_no_user_avatar_female_placeholder);
    }

    /**
     * Transformed avatar PlaceHolder
     *
     * @return RequestOptions
     */
    public static RequestOptions getCircleAvatarPlaceholder() {
        return new RequestOptions().
                M0(new ImageTransformation())
                .x0(AppResources.Images.common_no_user_avatar_placeholder)
                .y(AppResources.Images.common_no_user_avatar_placeholder)
                .A(AppResources.Images.common_no_user_avatar_placeholder);
    }

    /**
     * Chat background PlaceHolder
     *
     * @return RequestOptions
     */
    public static RequestOptions getChatBackgroundPlaceholder() {
        return new RequestOptions()
                .M0(new ImageTransformation())
                .x0(AppResources.Backgrounds.common_bg_chat_place_holder)
                .y(AppResources.Backgrounds.common_bg_chat_place_holder)
                .A(AppResources.Backgrounds.common_bg_chat_place_holder);
    }

    /**
     * Transformed image PlaceHolder
     *
     * @return RequestOptions
     */
    public static RequestOptions getImagePlaceholder() {
        return new RequestOptions()
                .M0(new ImageTransformation())
                .x0(AppResources.Images.common_img_place_holder)
                .y(AppResources.Images.common_img_place_holder)
                .A(AppResources.Images.common_img_place_holder);
    }

    /**
     * Regular PlaceHolder
     *
     * @return RequestOptions
     */
    public static RequestOptions getPlainImagePlaceholder() {
        return new RequestOptions()
                .x0(AppResources.Images.common_img_place_holder)
                .y(AppResources.Images.common_img_place_holder)
                .A(AppResources.Images.common_img_place_holder);
    }

    /**
     * The region icon PlaceHolder
     *
     * @return RequestOptions
     */
    public static RequestOptions getRegionIconPlaceholder() {
        return new RequestOptions()
                .x0(AppResources.Images.common_icon_region_placeholder)
                .y(AppResources.Images.common_icon_region_placeholder)
                .A(AppResources.Images.common_icon_region_placeholder);
    }

    /**
     * The vip icon PlaceHolder
     *
     * @return RequestOptions
     */
    public static RequestOptions getVipIconPlaceholder() {
        return new RequestOptions()
                .x0(AppResources.Images.common_icon_vip_place_holder)
                .y(AppResources.Images.common_icon_vip_place_holder)
                .A(AppResources.Images.common_icon_vip_place_holder);
    }
}
