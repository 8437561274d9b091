/*
 * A Glide bitmap transformation that blurs by resampling. It shrinks the source to a twentieth of
 * each side with filtering, then enlarges it back, which loses fine detail.
 */
package app.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/** Blurs an image (locked photos, non-VIP avatars, call backgrounds): scaled far down, then back up. */
public class ImageTransformation extends BitmapTransformation {
    private static final byte[] ID = "app.transform.ImageTransformation".getBytes();

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Math.max keeps each side at least 1 pixel, because createScaledBitmap rejects a size of
        // zero; for example, a 100x30 image shrinks to 5x1.
        Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, toTransform.getWidth() / 20),
                Math.max(1, toTransform.getHeight() / 20), true);
        // The result has the source's own size, not outWidth by outHeight.
        return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The cache key depends only on the class name. This matches equals and hashCode, which
        // treat every instance as the same transformation, so Glide can reuse cached results
        // across instances.
        messageDigest.update(ID);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransformation;
    }

    @Override
    public int hashCode() {
        return ImageTransformation.class.hashCode();
    }
}
