/*
 * Glide resource around a Drawable without a pooled bitmap, so recycle frees nothing and the size
 * is only an estimate.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableNonBitmapResource extends DrawableResource<Drawable> {

  public DrawableNonBitmapResource(Drawable drawable) {
    super(drawable);
  }

  @Nullable
  public static Resource<Drawable> wrap(@Nullable Drawable drawable) {
    // A null drawable yields a null resource instead of failing the superclass's non-null check.
    return drawable != null ? new DrawableNonBitmapResource(drawable) : null;
  }

  @NonNull
  @Override
  public Class<Drawable> getResourceClass() {
    return (Class<Drawable>) drawable.getClass();
  }

  // Estimated as 4 bytes per pixel, at least 1.
  @Override
  public int getSize() {
    // Intrinsic sizes are -1 when absent: 100x50 gives 20000, while -1x50 gives -200, which is
    // raised to 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
