/*
 * Chooses the Glide placeholder for each kind of image. avatar returns a drawable resource id for
 * direct use, while the other methods return RequestOptions from PlaceholderOptions. Photo, banner
 * and cover share the plain image placeholder, so changing that source changes all three.
 */
package placeholder;

import com.bumptech.glide.request.RequestOptions;

import app.config.AppResources;
import app.core.PlaceholderOptions;

/** Placeholder and error options for avatars, photos, covers and banners. */
public final class ImagePlaceholders {
    private ImagePlaceholders() {
    }

    public static int avatar() {
        return AppResources.Images.common_no_user_avatar_placeholder;
    }

    public static RequestOptions avatarOptions() {
        return PlaceholderOptions.getAvatarPlaceholder();
    }

    public static RequestOptions photoOptions() {
        return PlaceholderOptions.getPlainImagePlaceholder();
    }

    public static RequestOptions getBannerOptions() {
        return PlaceholderOptions.getPlainImagePlaceholder();
    }

    public static RequestOptions getCoverOptions() {
        return PlaceholderOptions.getPlainImagePlaceholder();
    }

    /** A cover the user may not see yet: blurred. */
    public static RequestOptions getLockedCoverOptions() {
        // Uses a different PlaceholderOptions source from the plain cover options.
        return PlaceholderOptions.getImagePlaceholder();
    }
}
