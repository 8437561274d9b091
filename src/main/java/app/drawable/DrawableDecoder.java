/*
 * Glide decoder that passes any Drawable through unchanged by wrapping it in a
 * DrawableNonBitmapResource. handles accepts every source, and decode ignores the width, height
 * and options.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
  @Nullable
  @Override
  public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull Options options) {
    return DrawableNonBitmapResource.wrap(source);
  }

  @Override
  public boolean handles(@NonNull Drawable source, @NonNull Options options) {
    return true;
  }
}
