package app.core;

import com.bumptech.glide.request.RequestOptions;

/**
 * app.core.GlideOptions
 * Glide request options class of the app
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
