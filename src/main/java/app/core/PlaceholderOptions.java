/*
 * Builds Glide RequestOptions that show a fixed app drawable while an image loads, when the load
 * fails and when the model is null, so avatars, chat backgrounds, pictures and icons never appear
 * blank. Each method returns a new RequestOptions on every call, so a caller can extend the result
 * without touching anyone else's; some variants also apply ImageTransformation to the loaded
 * image.
 */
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

    /**
     * Throws so the class is used only through its static methods.
     */
    public PlaceholderOptions() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Default PlaceHolder
     *
     * @return RequestOptions
     */
    public static RequestOptions getAvatarPlaceholder() {
        // placeholder shows during loading, error after a failed load and fallback when the model
        // is null; here all three use the same avatar image.
        return new RequestOptions()
                .placeholder(AppResources.Images.common_no_user_avatar_placeholder)
                .error(AppResources.Images.common_no_user_avatar_placeholder)
                .fallback(AppResources.Images.common_no_user_avatar_placeholder);
    }

    /**
     * Gender PlaceHolder
     *
     * @param placeholderGender 0:女，1:男
     * @return RequestOptions
     */
    public static RequestOptions getGenderAvatarPlaceholder(String placeholderGender) {
        // Only the exact string "1" selects the male image; "0", null, an empty string or any
        // other value gives the female one. For example "1" yields the male drawable for all three
        // states, while "2" yields the female drawable.
        return new RequestOptions()
                .placeholder(TextUtils.equals("1", placeholderGender) ? AppResources.Images.common_no_user_avatar_male_placeholder : AppResources.Images.common_no_user_avatar_female_placeholder)
                .error(TextUtils.equals("1", placeholderGender) ? AppResources.Images.common_no_user_avatar_male_placeholder : AppResources.Images.common_no_user_avatar_female_placeholder)
                .fallback(TextUtils.equals("1", placeholderGender) ? AppResources.Images.common_no_user_avatar_male_placeholder : AppResources.Images.common_no_user_avatar_female_placeholder);
    }

    /**
     * Transformed avatar PlaceHolder
     *
     * @return RequestOptions
     */
    public static RequestOptions getCircleAvatarPlaceholder() {
        // Same drawables as getAvatarPlaceholder but with ImageTransformation applied to the
        // loaded image; Glide does not run transformations on the placeholder drawables
        // themselves.
        return new RequestOptions().
                transform(new ImageTransformation())
                .placeholder(AppResources.Images.common_no_user_avatar_placeholder)
                .error(AppResources.Images.common_no_user_avatar_placeholder)
                .fallback(AppResources.Images.common_no_user_avatar_placeholder);
    }

    /**
     * Chat background PlaceHolder
     *
     * @return RequestOptions
     */
    public static RequestOptions getChatBackgroundPlaceholder() {
        // Uses a background resource rather than an image resource, with the same transformation
        // as the avatar variants.
        return new RequestOptions()
                .transform(new ImageTransformation())
                .placeholder(AppResources.Backgrounds.common_bg_chat_place_holder)
                .error(AppResources.Backgrounds.common_bg_chat_place_holder)
                .fallback(AppResources.Backgrounds.common_bg_chat_place_holder);
    }

    /**
     * Transformed image PlaceHolder
     *
     * @return RequestOptions
     */
    public static RequestOptions getImagePlaceholder() {
        return new RequestOptions()
                .transform(new ImageTransformation())
                .placeholder(AppResources.Images.common_img_place_holder)
                .error(AppResources.Images.common_img_place_holder)
                .fallback(AppResources.Images.common_img_place_holder);
    }

    /**
     * Regular PlaceHolder
     *
     * @return RequestOptions
     */
    public static RequestOptions getPlainImagePlaceholder() {
        // The untransformed counterpart of getImagePlaceholder, sharing its drawable.
        return new RequestOptions()
                .placeholder(AppResources.Images.common_img_place_holder)
                .error(AppResources.Images.common_img_place_holder)
                .fallback(AppResources.Images.common_img_place_holder);
    }

    /**
     * The region icon PlaceHolder
     *
     * @return RequestOptions
     */
    public static RequestOptions getRegionIconPlaceholder() {
        return new RequestOptions()
                .placeholder(AppResources.Images.common_icon_region_placeholder)
                .error(AppResources.Images.common_icon_region_placeholder)
                .fallback(AppResources.Images.common_icon_region_placeholder);
    }

    /**
     * The vip icon PlaceHolder
     *
     * @return RequestOptions
     */
    public static RequestOptions getVipIconPlaceholder() {
        return new RequestOptions()
                .placeholder(AppResources.Images.common_icon_vip_place_holder)
                .error(AppResources.Images.common_icon_vip_place_holder)
                .fallback(AppResources.Images.common_icon_vip_place_holder);
    }
}
