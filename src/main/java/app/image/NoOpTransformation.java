/*
 * Glide Transformation that hands back the resource it receives, so it can fill a Transformation
 * slot without changing the image. It also writes nothing into the disk cache key. A single shared
 * INSTANCE is cast to any element type, because no method touches T-specific data.
 */
package app.image;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;

// 不做任何转换的Transformation
public final class NoOpTransformation<T> implements Transformation<T> {

    public static final Transformation<?> INSTANCE = new NoOpTransformation<>();

    @NonNull
    public static <T> NoOpTransformation<T> getInstance() {
        // The cast is unchecked. It holds for any T because transform returns its argument as is.
        return (NoOpTransformation<T>) INSTANCE;
    }

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing interface method.
    }
}
