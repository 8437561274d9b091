/*
 * A non-instantiable holder whose only method returns the plain image placeholder options, read
 * from the same source as ImagePlaceholders.getCoverOptions.
 */
package options;

import com.bumptech.glide.request.RequestOptions;

import app.core.PlaceholderOptions;

/** Placeholder options for cover images. */
public final class CoverOptions {
    private CoverOptions() {
    }

    public static RequestOptions getCoverPlaceholder() {
        return PlaceholderOptions.getPlainImagePlaceholder();
    }
}
