package app.image;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.resource.ImageResource;
import app.transform.ResourceTransformation;

// 不做任何转换的Transformation
public final class NoOpTransformation<T> implements ResourceTransformation<T> {

    /**
     * One shared instance serves every T, since transform returns its input unchanged.
     */
    public static final ResourceTransformation<?> INSTANCE = new NoOpTransformation<>();

    @NonNull
    public static <T> NoOpTransformation<T> getInstance() {
        // Unchecked cast holds because the instance keeps no type-dependent state.
        return (NoOpTransformation<T>) INSTANCE;
    }

    @NonNull
    @Override
    public ImageResource<T> transform(@NonNull Context context, @NonNull ImageResource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing interface method.
    }
}
